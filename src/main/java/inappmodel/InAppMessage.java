/*
 * Lets code that logs or tracks a message read its campaign id without knowing the message's
 * class.
 */
package inappmodel;

/** An in-app message of a campaign. */
public interface InAppMessage {
    String getCampaignId();
}

/*
 * An in-app message with a campaign id and display text, both public and fixed after construction,
 * whose id is also readable through InAppMessage.
 */
package message;

import inappmodel.InAppMessage;

/** An in-app message to show: its campaign id and text. */
public final class Message implements InAppMessage {
    public final String campaignId;
    public final String text;

    public Message(String campaignId, String text) {
        this.campaignId = campaignId;
        this.text = text;
    }

    // The metrics logger reads the campaign through the InAppMessage type
    @Override
    public String getCampaignId() {
        return campaignId;
    }
}

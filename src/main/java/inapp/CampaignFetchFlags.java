/*
 * Immutable pair of booleans given to the campaign stream, set once at construction.
 */
package inapp;

/** The campaign fetch flags: whether this is a test device and whether the app was freshly installed. */
public final class CampaignFetchFlags {
    public final boolean testDevice;
    public final boolean freshInstall;

    public CampaignFetchFlags(boolean testDevice, boolean freshInstall) {
        this.testDevice = testDevice;
        this.freshInstall = freshInstall;
    }
}

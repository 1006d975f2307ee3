package message;

/** An in-app message to show: its campaign id and text. */
public final class Message {
    public final String campaignId;
    public final String text;

    public Message(String campaignId, String text) {
        this.campaignId = campaignId;
        this.text = text;
    }
}

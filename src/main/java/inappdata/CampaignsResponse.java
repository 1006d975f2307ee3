package inappdata;

/** The campaigns fetched for in-app messaging, valid until an expiration time (0: none given). */
public final class CampaignsResponse {
    private final long expirationMillis;

    public CampaignsResponse(long expirationMillis) {
        this.expirationMillis = expirationMillis;
    }

    public long getExpirationMillis() {
        return expirationMillis;
    }
}

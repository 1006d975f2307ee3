/*
 * Immutable holder of one type URL string, fixed at construction and returned unchanged by
 * getTypeUrl.
 */
package app.security;

/** The key material of a LegacyKey; only its type URL is read. */
public final class KeyData {
    private final String typeUrl;

    public KeyData(String typeUrl) {
        this.typeUrl = typeUrl;
    }

    public String getTypeUrl() {
        return typeUrl;
    }
}

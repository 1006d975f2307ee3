/*
 * Immutable pair of a provider id string and a primitive new-user flag, which therefore cannot be
 * null.
 */
package app.security;

/** Who a token was issued to: the provider used and whether the user is new. */
public final class TokenRecord {
    public final String providerId;
    public final boolean newUser;

    public TokenRecord(String providerId, boolean newUser) {
        this.providerId = providerId;
        this.newUser = newUser;
    }
}

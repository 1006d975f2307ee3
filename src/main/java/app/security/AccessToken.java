/*
 * Immutable holder of a user's refresh and access tokens and their type; expiresIn is a boxed
 * Long, so it can be null.
 */
package app.security;

/** The tokens of a signed-in user. */
public final class AccessToken {
    public final String refreshToken;
    public final String accessToken;
    public final Long expiresIn;
    public final String tokenType;

    public AccessToken(String refreshToken, String accessToken, Long expiresIn, String tokenType) {
        this.refreshToken = refreshToken;
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
        this.tokenType = tokenType;
    }
}

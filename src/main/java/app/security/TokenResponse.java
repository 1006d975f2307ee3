/*
 * A mutable field bag. expiresIn starts at 0 and the boxed newUser stays null until set.
 */
package app.security;

/** A sign-in token response: a pending credential, or the tokens of the signed-in user. */
public class TokenResponse {
    public String pendingCredential;
    public String pendingInfo;
    public String refreshToken;
    public String accessToken;
    public long expiresIn;
    public Boolean newUser;
}

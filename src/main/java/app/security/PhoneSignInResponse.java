/*
 * A mutable field bag. newUser is a boxed Boolean, so it is null until set, and expiresIn starts
 * at 0.
 */
package app.security;

/** A phone sign-in response: a temporary proof for the number, or the tokens of the user. */
public class PhoneSignInResponse {
    public String temporaryProof;
    public String phoneNumber;
    public String refreshToken;
    public String accessToken;
    public long expiresIn;
    public Boolean newUser;
}

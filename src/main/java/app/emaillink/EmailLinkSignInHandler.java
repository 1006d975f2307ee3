/*
 * It has a single abstract method, so Java lambdas and Kotlin SAM conversion can supply it.
 */
package app.emaillink;

import com.google.firebase.auth.AuthCredential;

/** Goes on with a credential once its linking was validated. */
public interface EmailLinkSignInHandler {
    void processCredential(AuthCredential credential);
}

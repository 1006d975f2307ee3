// Stand-in for FirebaseUI's IdpResponse: the user a sign-in produced, with its provider token.
package com.firebase.ui.auth;

import android.content.Intent;

import com.firebase.ui.auth.data.model.User;
import com.google.firebase.auth.AuthCredential;

public class IdpResponse {
    private final User user;
    private final String token;
    private final AuthCredential pendingCredential;

    private IdpResponse(User user, String token, AuthCredential pendingCredential) {
        this.user = user;
        this.token = token;
        this.pendingCredential = pendingCredential;
    }

    public User getUser() {
        return user;
    }

    public String getProviderType() {
        return user.getProviderId();
    }

    public String getEmail() {
        return user.getEmail();
    }

    public String getIdpToken() {
        return token;
    }

    public AuthCredential getCredentialForLinking() {
        return pendingCredential;
    }

    /** The result data of a sign-in flow that failed with [e]. */
    public static Intent getErrorIntent(Exception e) {
        // Puts the exception itself under its own key; FirebaseUI wraps it in an IdpResponse and
        // stores that instead.
        return new Intent().putExtra("extra_idp_response_error", e);
    }

    public static class Builder {
        private final User user;
        private String token;
        private AuthCredential pendingCredential;

        public Builder(User user) {
            this.user = user;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setPendingCredential(AuthCredential credential) {
            this.pendingCredential = credential;
            return this;
        }

        public IdpResponse build() {
            return new IdpResponse(user, token, pendingCredential);
        }
    }
}

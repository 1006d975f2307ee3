// Stand-in for Firebase Auth's FirebaseUser: a user kept by the local FirebaseAuth stand-in.
package com.google.firebase.auth;

import android.net.Uri;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FirebaseUser {
    private final String uid;
    private final boolean anonymous;
    final List<String> providers = new ArrayList<>();
    String email;
    String phoneNumber;
    String password;
    String displayName;
    private Uri photoUrl;

    FirebaseUser(String identity, boolean anonymous) {
        // Derived from the identity, so the same credential always gives the same uid; Firebase
        // assigns a random one.
        this.uid = UUID.nameUUIDFromBytes(identity.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        this.anonymous = anonymous;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAnonymous() {
        return anonymous && providers.isEmpty();
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public List<String> getProviders() {
        return providers;
    }

    /** An unsigned JWT naming this user (uid, email, display name as "name"), issued now. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        // forceRefresh is ignored, and the claims lack the iss, aud and exp that Firebase ID
        // tokens carry.
        try {
            JSONObject claims = new JSONObject()
                    .put("sub", uid)
                    .put("user_id", uid)
                    .put("iat", System.currentTimeMillis() / 1000L);
            if (email != null) {
                claims.put("email", email);
            }
            if (displayName != null) {
                claims.put("name", displayName);
            }
            int flags = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;
            // Unsigned (alg none), where Firebase's token is signed by Google; anything that
            // checks the signature rejects this one.
            String token = Base64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8), flags)
                    + "." + Base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8), flags) + ".";
            return Tasks.forResult(new GetTokenResult(token));
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
    }

    /** Adds the credential's identity to this user; fails when another user already holds it. */
    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        synchronized (FirebaseAuth.class) {
            try {
                String identity = credential.identity();
                FirebaseUser owner = FirebaseAuth.usersByIdentity.get(identity);
                if (owner != null && owner != this) {
                    return Tasks.forException(new FirebaseAuthUserCollisionException(
                            "ERROR_CREDENTIAL_ALREADY_IN_USE", "This credential is already associated with a different user account."));
                }
                credential.applyTo(this);
                FirebaseAuth.usersByIdentity.put(identity, this);
                return Tasks.forResult(new AuthResult(this, credential));
            } catch (FirebaseAuthException e) {
                return Tasks.forException(e);
            }
        }
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        if (request.getDisplayName() != null || request.displayNameNull) {
            displayName = request.getDisplayName();
        }
        if (request.getPhotoUri() != null || request.photoUriNull) {
            photoUrl = request.getPhotoUri();
        }
        return Tasks.forResult(null);
    }
}

// Stand-in for Firebase Auth's FirebaseAuth: a local sign-in service. A credential signs a user in
// on this device; the signed-in user is kept in memory until signOut().
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** Users known to this device, by the identity a credential names (provider + id). */
    final Map<String, FirebaseUser> usersByIdentity = new HashMap<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs in the user the credential names, creating it on first use. */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        try {
            String identity = credential.identity();
            FirebaseUser user = usersByIdentity.get(identity);
            if (user == null) {
                user = new FirebaseUser(this, identity, false);
                credential.applyTo(user);
                usersByIdentity.put(identity, user);
            }
            currentUser = user;
            return Tasks.forResult(new AuthResult(user, credential));
        } catch (FirebaseAuthException e) {
            return Tasks.forException(e);
        }
    }

    public synchronized Task<AuthResult> signInAnonymously() {
        currentUser = new FirebaseUser(this, "anonymous:" + System.nanoTime(), true);
        return Tasks.forResult(new AuthResult(currentUser, null));
    }

    public synchronized void signOut() {
        currentUser = null;
    }
}

// Stand-in for Firebase Auth's FirebaseAuth: a local sign-in service. A credential signs a user in
// on this device; the signed-in user is kept in memory until signOut().
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** The accounts (the service's side, shared by every instance), by the identity a credential names. */
    static final Map<String, FirebaseUser> usersByIdentity = new HashMap<>();
    private FirebaseUser currentUser;

    /** A separate auth instance (as for another app), with its own signed-in user. */
    public FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs in the user the credential names, creating the account on first use. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        FirebaseUser user;
        synchronized (FirebaseAuth.class) {
            // The returned tasks are already complete, where Firebase's finish only after a server
            // call.
            try {
                String identity = credential.identity();
                user = usersByIdentity.get(identity);
                credential.check(user);
                if (user == null) {
                    user = new FirebaseUser(identity, false);
                    credential.applyTo(user);
                    usersByIdentity.put(identity, user);
                }
            } catch (FirebaseAuthException e) {
                return Tasks.forException(e);
            }
        }
        synchronized (this) {
            currentUser = user;
        }
        return Tasks.forResult(new AuthResult(user, credential));
    }

    /** Creates an email/password account and signs it in; fails when the email is taken. */
    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        synchronized (FirebaseAuth.class) {
            // No email-format or password-strength check here; Firebase rejects a password under
            // six characters with a weak-password error.
            if (usersByIdentity.containsKey(EmailAuthProvider.PROVIDER_ID + ":" + email.toLowerCase())) {
                return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                        "The email address is already in use by another account."));
            }
            FirebaseUser user = new FirebaseUser(EmailAuthProvider.PROVIDER_ID + ":" + email.toLowerCase(), false);
            user.password = password;
            EmailAuthProvider.getCredential(email, password).applyTo(user);
            usersByIdentity.put(EmailAuthProvider.PROVIDER_ID + ":" + email.toLowerCase(), user);
        }
        return signInWithCredential(EmailAuthProvider.getCredential(email, password));
    }

    public synchronized Task<AuthResult> signInAnonymously() {
        // Always makes a fresh user, where Firebase hands back the signed-in anonymous user if
        // there is one.
        currentUser = new FirebaseUser("anonymous:" + System.nanoTime(), true);
        return Tasks.forResult(new AuthResult(currentUser, null));
    }

    public synchronized void signOut() {
        currentUser = null;
    }
}

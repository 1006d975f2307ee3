// Stand-in for FirebaseUI's AuthOperationManager: signs in, or links to the anonymous user when
// upgrading, and checks credentials on a scratch FirebaseAuth.
package com.firebase.ui.auth.util.data;

import com.firebase.ui.auth.data.model.FlowParameters;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

public class AuthOperationManager {
    private static final AuthOperationManager INSTANCE = new AuthOperationManager();

    public static AuthOperationManager getInstance() {
        return INSTANCE;
    }

    public boolean canUpgradeAnonymous(FirebaseAuth auth, FlowParameters flowParameters) {
        return flowParameters.isAnonymousUpgradeEnabled() && auth.getCurrentUser() != null
                && auth.getCurrentUser().isAnonymous();
    }

    public Task<AuthResult> signInAndLinkWithCredential(FirebaseAuth auth, FlowParameters flowParameters,
                                                        AuthCredential credential) {
        if (canUpgradeAnonymous(auth, flowParameters)) {
            return auth.getCurrentUser().linkWithCredential(credential);
        }
        return auth.signInWithCredential(credential);
    }

    /** Signs in with credential on a scratch auth and links credentialToLink there. */
    public Task<AuthResult> safeLink(AuthCredential credential, AuthCredential credentialToLink,
                                     FlowParameters flowParameters) {
        return new FirebaseAuth().signInWithCredential(credential).continueWithTask(task ->
                task.isSuccessful() ? task.getResult().getUser().linkWithCredential(credentialToLink) : task);
    }
}

// Stand-in for Google Play Services' Smart Lock CredentialsClient: saved sign-ins kept on this device.
package com.google.android.gms.auth.api.credentials;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class CredentialsClient {
    private static final List<Credential> SAVED = new ArrayList<>();

    public Task<Void> save(Credential credential) {
        synchronized (SAVED) {
            delete(credential);
            SAVED.add(credential);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> delete(Credential credential) {
        synchronized (SAVED) {
            SAVED.removeIf(saved -> saved.getId().equals(credential.getId()));
        }
        return Tasks.forResult(null);
    }

    /** The one saved credential; none gives status 4 (sign-in required). */
    public Task<CredentialRequestResponse> request(CredentialRequest request) {
        synchronized (SAVED) {
            // Two or more saved credentials also fail with status 4 here, where Play Services asks
            // for a resolution so the user can pick one.
            if (SAVED.size() == 1) {
                return Tasks.forResult(new CredentialRequestResponse(SAVED.get(0)));
            }
        }
        return Tasks.forException(new ApiException(new Status(4, "no saved credential")));
    }
}

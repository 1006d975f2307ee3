// Stand-in for Firebase Installations' FirebaseInstallationsApi (firebase-installations, not
// served): the type Perf asks the component runtime for, and the in-app messaging stream's
// installation id and token.
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;

/**
 * Has only getId and getToken; Firebase's interface also has delete and registerFidListener.
 */
public interface FirebaseInstallationsApi {
    Task<String> getId();

    Task<InstallationTokenResult> getToken(boolean forceRefresh);
}

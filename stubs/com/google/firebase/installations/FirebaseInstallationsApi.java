// Stand-in for Firebase Installations' FirebaseInstallationsApi (firebase-installations, not
// served): the type Perf asks the component runtime for.
package com.google.firebase.installations;

public interface FirebaseInstallationsApi {
}

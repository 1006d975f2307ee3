// Stand-in for Firebase Remote Config's RemoteConfigComponent (firebase-config, not served): the
// type Perf asks the component runtime for.
package com.google.firebase.remoteconfig;

public class RemoteConfigComponent {
}

// Stand-in for FirebaseUI's GoogleApiUtils: the Smart Lock client for a context.
package com.firebase.ui.auth.util;

import android.content.Context;

import com.google.android.gms.auth.api.credentials.CredentialsClient;

public final class GoogleApiUtils {
    public static CredentialsClient getCredentialsClient(Context context) {
        // Ignores the context, unlike Play Services' client.
        return new CredentialsClient();
    }
}

// Stand-in for Google Play Services' Smart Lock Credential: a saved sign-in (id with a password or
// an account type).
package com.google.android.gms.auth.api.credentials;

import android.net.Uri;

import java.util.List;

public class Credential {
    private final String id;
    private final String name;
    private final Uri profilePictureUri;
    /**
     * Kept but never returned: unlike Play Services, there are no getters for ID tokens or given
     * and family names.
     */
    private final List<Object> idTokens;
    private final String password;
    private final String accountType;
    private final String givenName;
    private final String familyName;

    public Credential(String id, String name, Uri profilePictureUri, List<Object> idTokens, String password,
                      String accountType, String givenName, String familyName) {
        this.id = id;
        this.name = name;
        this.profilePictureUri = profilePictureUri;
        this.idTokens = idTokens;
        this.password = password;
        this.accountType = accountType;
        this.givenName = givenName;
        this.familyName = familyName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Uri getProfilePictureUri() {
        return profilePictureUri;
    }

    public String getPassword() {
        return password;
    }

    public String getAccountType() {
        return accountType;
    }
}

// Stand-in for Firebase Auth's UserProfileChangeRequest: the name/photo changes to apply.
package com.google.firebase.auth;

import android.net.Uri;

/**
 * Besides the Builder, this class has a public constructor that takes the clear flags directly,
 * which Firebase's class does not offer.
 */
public class UserProfileChangeRequest {
    private final String displayName;
    private final String photoUri;
    final boolean displayNameNull;
    final boolean photoUriNull;

    /** A null value with its flag set clears that field; a null value without it leaves it. */
    public UserProfileChangeRequest(String displayName, String photoUri, boolean displayNameNull, boolean photoUriNull) {
        this.displayName = displayName;
        this.photoUri = photoUri;
        this.displayNameNull = displayNameNull;
        this.photoUriNull = photoUriNull;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUri() {
        return photoUri == null ? null : Uri.parse(photoUri);
    }

    public static class Builder {
        private String displayName;
        private Uri photoUri;
        private boolean displayNameSet;
        private boolean photoUriSet;

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            this.displayNameSet = true;
            return this;
        }

        public Builder setPhotoUri(Uri photoUri) {
            this.photoUri = photoUri;
            this.photoUriSet = true;
            return this;
        }

        public UserProfileChangeRequest build() {
            return new UserProfileChangeRequest(displayName, photoUri == null ? null : photoUri.toString(),
                    displayNameSet && displayName == null, photoUriSet && photoUri == null);
        }
    }
}

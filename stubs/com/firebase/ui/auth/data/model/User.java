// Stand-in for FirebaseUI's User: the profile a provider gave for the signed-in user.
package com.firebase.ui.auth.data.model;

import android.net.Uri;

/**
 * FirebaseUI's User is Parcelable; this stub is not, so it cannot be put into an Intent or Bundle.
 */
public class User {
    private final String providerId;
    private final String email;
    private final String phoneNumber;
    private final String name;
    private final Uri photoUri;

    private User(String providerId, String email, String phoneNumber, String name, Uri photoUri) {
        this.providerId = providerId;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.name = name;
        this.photoUri = photoUri;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getName() {
        return name;
    }

    public Uri getPhotoUri() {
        return photoUri;
    }

    public static class Builder {
        private final String providerId;
        private final String email;
        private String phoneNumber;
        private String name;
        private Uri photoUri;

        public Builder(String providerId, String email) {
            this.providerId = providerId;
            this.email = email;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setPhotoUri(Uri photoUri) {
            this.photoUri = photoUri;
            return this;
        }

        public User build() {
            return new User(providerId, email, phoneNumber, name, photoUri);
        }
    }
}

// Stand-in for FirebaseUI's PhoneNumberVerificationRequiredException: a code was sent to this number.
package com.firebase.ui.auth.data.model;

import ui.AuthUiException;

public class PhoneNumberVerificationRequiredException extends AuthUiException {
    private final String phoneNumber;

    public PhoneNumberVerificationRequiredException(String phoneNumber) {
        super(0, "Phone number requires verification.");
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}

// Stand-in for FirebaseUI's PhoneNumberVerificationRequiredException: a code was sent to this number.
package com.firebase.ui.auth.data.model;

import com.firebase.ui.auth.FirebaseUiException;

public class PhoneNumberVerificationRequiredException extends FirebaseUiException {
    private final String phoneNumber;

    public PhoneNumberVerificationRequiredException(String phoneNumber) {
        // Code 0 here, where FirebaseUI passes ErrorCodes.PROVIDER_ERROR.
        super(0, "Phone number requires verification.");
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}

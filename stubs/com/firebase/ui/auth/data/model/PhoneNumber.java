// Stand-in for FirebaseUI's PhoneNumber: a number split into country code and national part.
package com.firebase.ui.auth.data.model;

public final class PhoneNumber {
    private final String phoneNumber;
    private final String countryIso;
    private final String countryCode;

    public PhoneNumber(String phoneNumber, String countryIso, String countryCode) {
        this.phoneNumber = phoneNumber;
        this.countryIso = countryIso;
        this.countryCode = countryCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getCountryIso() {
        return countryIso;
    }

    public String getCountryCode() {
        return countryCode;
    }
}

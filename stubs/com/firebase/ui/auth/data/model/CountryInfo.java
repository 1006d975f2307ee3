// Stand-in for FirebaseUI Auth's CountryInfo (firebase-ui-auth, not served): a country's locale and
// dialling code.
package com.firebase.ui.auth.data.model;

import java.util.Locale;

public final class CountryInfo {
    private final Locale mLocale;
    private final int mCountryCode;

    public CountryInfo(Locale locale, int countryCode) {
        mLocale = locale;
        mCountryCode = countryCode;
    }

    public Locale getLocale() {
        return mLocale;
    }

    public int getCountryCode() {
        return mCountryCode;
    }

    @Override
    public String toString() {
        // No flag emoji before the name, unlike FirebaseUI's toString.
        return mLocale.getDisplayCountry() + " +" + mCountryCode;
    }
}

// Stand-in for FirebaseUI Auth's CountryListSpinner (firebase-ui-auth, not served): a text field
// showing the selected country, with the country list adapter and the popup that lists it.
package com.firebase.ui.auth.ui.phone;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatEditText;

import com.firebase.ui.auth.data.model.CountryInfo;

import java.util.Locale;

public class CountryListSpinner extends AppCompatEditText {
    public final ArrayAdapter<CountryInfo> mCountryListAdapter;
    public final ListPopupWindow mListPopupWindow;
    private CountryInfo mSelectedCountryInfo;

    public CountryListSpinner(Context context) {
        super(context);
        // The adapter stays empty in this stub, whereas FirebaseUI fills it with every country it
        // supports.
        mCountryListAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        mListPopupWindow = new ListPopupWindow(context);
        mListPopupWindow.setAnchorView(this);
        mListPopupWindow.setAdapter(mCountryListAdapter);
    }

    public void setSelectedForCountry(int countryCode, Locale locale) {
        mSelectedCountryInfo = new CountryInfo(locale, countryCode);
        setText(mSelectedCountryInfo.toString());
    }

    public CountryInfo getSelectedCountryInfo() {
        return mSelectedCountryInfo;
    }
}

/*
 * Applies a country tapped in the spinner's list adapter and closes its popup window.
 */
package app.phone;

import android.view.View;
import android.widget.AdapterView;

import com.firebase.ui.auth.ui.phone.CountryListSpinner;

import com.firebase.ui.auth.data.model.CountryInfo;

public class CountryItemClickListener implements AdapterView.OnItemClickListener {
    public final CountryListSpinner spinner;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final CountryInfo item = spinner.mCountryListAdapter.getItem(position);
        // A null item skips the selection, but the popup is still dismissed.
        if (item != null) {
            spinner.setSelectedForCountry(item.getCountryCode(), item.getLocale());
        }
        spinner.mListPopupWindow.dismiss();
    }

    public CountryItemClickListener(CountryListSpinner listSpinner) {
        spinner = listSpinner;
    }
}

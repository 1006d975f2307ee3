package app.phone;

import android.view.View;
import android.widget.AdapterView;

import com.firebase.ui.auth.ui.phone.CountryListSpinner;

import h4.a_2;

public class CountryItemClickListener implements AdapterView.OnItemClickListener {
    public final CountryListSpinner spinner;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final a_2 item = spinner.H.getItem(position);
        // A null item leaves the selection unchanged, but the popup below is still dismissed
        // either way.
        if (item != null) {
            spinner.p(item.C, item.B);
        }
        spinner.K.dismiss();
    }

    public CountryItemClickListener(CountryListSpinner listSpinner) {
        spinner = listSpinner;
    }
}

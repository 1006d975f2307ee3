/*
 * Checks that clicking a row in the country list selects that country on the CountryListSpinner
 * and closes its popup.
 */
package app.phone;

import infra.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.robolectric.RuntimeEnvironment;

import com.firebase.ui.auth.data.model.CountryInfo;
import com.firebase.ui.auth.ui.phone.CountryListSpinner;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountryPickTest extends AppTest {

    @Test
    public void pickingACountrySelectsItsCodeAndClosesThePopup() {
        CountryListSpinner spinner = new CountryListSpinner(RuntimeEnvironment.getApplication());
        // Two entries give positions 0 and 1, so position 1 below is the Taiwan entry with code
        // 886.
        spinner.mCountryListAdapter.add(new CountryInfo(Locale.US, 1));
        spinner.mCountryListAdapter.add(new CountryInfo(Locale.TAIWAN, 886));
        // The view and parent are passed as null; the position picks which country is selected.
        new CountryItemClickListener(spinner).onItemClick(null, null, 1, 1);
        assertEquals(886, spinner.getSelectedCountryInfo().getCountryCode());
        assertEquals(Locale.TAIWAN, spinner.getSelectedCountryInfo().getLocale());
        assertFalse(spinner.mListPopupWindow.isShowing());
    }
}

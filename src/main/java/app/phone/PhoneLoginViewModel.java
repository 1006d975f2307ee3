/*
 * Adds no behaviour: it fixes the base result type to PhoneNumber and passes the Application up.
 */
package app.phone;

import android.app.Application;

public class PhoneLoginViewModel extends viewmodel.AuthViewModelBase<com.firebase.ui.auth.data.model.PhoneNumber> {
    public PhoneLoginViewModel(Application application) {
        super(application);
    }
}

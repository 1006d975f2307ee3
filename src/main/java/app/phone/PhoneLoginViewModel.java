package app.phone;

import android.app.Application;

/**
 * Only fixes the base class's type parameter and forwards the application.
 */
public class PhoneLoginViewModel extends r4.a_2<h4.e_2> {
    public PhoneLoginViewModel(Application application) {
        super(application);
    }
}

package app.emaillink;

import android.app.Application;

import viewmodel.AuthViewModelBase;

/**
 * ViewModel of saving email link parameters into local storage.
 */
public class EmailLinkViewModel extends AuthViewModelBase<String> {

    /**
     * Adds no state or behaviour of its own to the base class.
     */
    public EmailLinkViewModel(Application application) {
        super(application);
    }
}

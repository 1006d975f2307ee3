/*
 * All behaviour comes from SignInViewModelBase; this class only passes the Application to it.
 */
package provider;

import android.app.Application;

import viewmodel.SignInViewModelBase;

/** Ends a social (IdP) sign-in: handleSuccess publishes the provider's response. */
public class SocialSignInViewModel extends SignInViewModelBase {
    public SocialSignInViewModel(Application application) {
        super(application);
    }
}

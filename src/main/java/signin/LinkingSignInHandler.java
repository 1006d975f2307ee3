/*
 * A concrete sign-in view model that adds only a public constructor to SignInViewModelBase.
 */
package signin;

import android.app.Application;

import viewmodel.SignInViewModelBase;

/** Ends a sign-in that linked a provider to the signed-in user. */
public class LinkingSignInHandler extends SignInViewModelBase {
    public LinkingSignInHandler(Application application) {
        super(application);
    }
}

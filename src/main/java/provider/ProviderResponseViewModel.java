/*
 * Adds nothing to OperableViewModel but fixing its type to IdpResponse; the Application goes
 * straight to the base constructor.
 */
package provider;

import android.app.Application;

import com.firebase.ui.auth.IdpResponse;

import viewmodel.OperableViewModel;

/** A sign-in provider's view model: its operation carries the provider's IdpResponse. */
public class ProviderResponseViewModel extends OperableViewModel<IdpResponse> {
    public ProviderResponseViewModel(Application application) {
        super(application);
    }
}

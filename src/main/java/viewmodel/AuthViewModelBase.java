/*
 * Adds the default FirebaseAuth instance, fetched when the view model is built, to
 * OperableViewModel's operation state.
 */
package viewmodel;

import android.app.Application;

import com.google.firebase.auth.FirebaseAuth;

/** An operable view model that signs in through FirebaseAuth. */
public abstract class AuthViewModelBase<T> extends OperableViewModel<T> {
    public FirebaseAuth auth = FirebaseAuth.getInstance();

    public AuthViewModelBase(Application application) {
        super(application);
    }
}

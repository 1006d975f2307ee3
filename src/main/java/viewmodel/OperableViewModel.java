/*
 * A base for view models that run one operation and publish its Resource state on operation, which
 * getOperation and getLiveResult both return. It keeps the application as appContext. Whatever
 * init receives is stored in arguments, which stays null until init is called and is overwritten
 * by each later call.
 */
package viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.firebase.ui.auth.data.model.Resource;

/** A view model with one operation whose state (loading, success, failure) screens observe. */
public abstract class OperableViewModel<T> extends AndroidViewModel {
    /**
     * Holds no value until a subclass sets one, so observers receive nothing before the first
     * operation.
     */
    public final MutableLiveData<Resource<T>> operation = new MutableLiveData<>();
    /** The application context. */
    public final Context appContext;
    /** The flow's settings, given by init. */
    public Object arguments;

    public OperableViewModel(Application application) {
        super(application);
        this.appContext = application;
    }

    public void init(Object arguments) {
        this.arguments = arguments;
    }

    public MutableLiveData<Resource<T>> getOperation() {
        return operation;
    }

    // The name the callbacks use for the operation's state
    public MutableLiveData<Resource<T>> getLiveResult() {
        return operation;
    }
}

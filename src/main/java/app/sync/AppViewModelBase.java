/*
 * Abstract base view model that hands the application to OperableViewModel for typed operations.
 */
package app.sync;

import android.app.Application;

import viewmodel.OperableViewModel;

public abstract class AppViewModelBase<T> extends OperableViewModel<T> {

    public AppViewModelBase(Application application, String content) {
        super(application);
    }
}

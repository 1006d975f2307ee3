/*
 * Koin's two-argument definition for ProfileViewModel. The Scope and ParametersHolder it is given
 * are cast and checked, then the view model is built without them.
 */
package app.di.modules;

import viewmodel.ProfileViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless factory, so one shared instance is enough.
 */
public final class ProfileViewModelDefinition extends Lambda implements Function2 {
    public static final ProfileViewModelDefinition INSTANCE = new ProfileViewModelDefinition();

    /**
     * Both arguments are only null-checked, and each call returns a fresh ProfileViewModel.
     */
    public Object invoke(Object scope, Object parameters) {
        // Anything other than a Scope fails this cast with ClassCastException; a null is caught by
        // the check after it.
        org.koin.core.scope.Scope factoryScope = (org.koin.core.scope.Scope) scope;
        Intrinsics.checkNotNullParameter(factoryScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter((org.koin.core.parameter.ParametersHolder) parameters, "it");
        return new ProfileViewModel();
    }

    public ProfileViewModelDefinition() {
        super(2);
    }
}

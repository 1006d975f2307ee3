/*
 * Koin calls this Function2 with its Scope and ParametersHolder to create UserInfoViewModel. The
 * instance comes from a no-argument constructor, so neither argument is used beyond its check.
 */
package app.di.modules;

import app.viewmodel.UserInfoViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless factory, so one shared instance is enough.
 */
public final class UserInfoViewModelDefinition extends Lambda implements Function2 {
    public static final UserInfoViewModelDefinition INSTANCE = new UserInfoViewModelDefinition();

    /**
     * Both arguments are only null-checked, and each call returns a fresh UserInfoViewModel.
     */
    public Object invoke(Object scope, Object parameters) {
        // A first argument of another type fails this cast with ClassCastException; null slips
        // through to the check below.
        org.koin.core.scope.Scope factoryScope = (org.koin.core.scope.Scope) scope;
        Intrinsics.checkNotNullParameter(factoryScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter((org.koin.core.parameter.ParametersHolder) parameters, "it");
        return new UserInfoViewModel();
    }

    public UserInfoViewModelDefinition() {
        super(2);
    }
}

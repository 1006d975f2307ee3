/*
 * Koin calls invoke as a two-argument function. The view model's constructor takes no arguments,
 * so nothing is resolved from the scope or the parameters.
 */
package app.di.modules;

import viewmodel.MainViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless factory, so one shared instance is enough.
 */
public final class MainViewModelDefinition extends Lambda implements Function2 {
    public static final MainViewModelDefinition INSTANCE = new MainViewModelDefinition();

    /**
     * Both arguments are only null-checked, and each call returns a new MainViewModel.
     */
    public Object invoke(Object scope, Object parameters) {
        org.koin.core.scope.Scope factoryScope = (org.koin.core.scope.Scope) scope;
        Intrinsics.checkNotNullParameter(factoryScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter((org.koin.core.parameter.ParametersHolder) parameters, "it");
        return new MainViewModel();
    }

    public MainViewModelDefinition() {
        // Passes an arity of 2 to Kotlin's Lambda base, matching Function2.
        super(2);
    }
}

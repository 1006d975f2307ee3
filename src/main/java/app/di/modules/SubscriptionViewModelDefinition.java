/*
 * Koin's factory lambda for SubscriptionViewModel. invoke takes the resolving Scope and a
 * ParametersHolder as untyped Objects, and the view model's no-argument constructor reads neither.
 */
package app.di.modules;

import viewmodel.SubscriptionViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless factory, so one shared instance is enough.
 */
public final class SubscriptionViewModelDefinition extends Lambda implements Function2 {
    public static final SubscriptionViewModelDefinition INSTANCE = new SubscriptionViewModelDefinition();

    /**
     * Both arguments are only null-checked, and each call returns a new SubscriptionViewModel.
     */
    public Object invoke(Object scope, Object parameters) {
        org.koin.core.scope.Scope factoryScope = (org.koin.core.scope.Scope) scope;
        Intrinsics.checkNotNullParameter(factoryScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter((org.koin.core.parameter.ParametersHolder) parameters, "it");
        return new SubscriptionViewModel();
    }

    public SubscriptionViewModelDefinition() {
        // Passes an arity of 2 to Kotlin's Lambda base, the count of invoke's arguments.
        super(2);
    }
}

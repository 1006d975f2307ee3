/*
 * Koin calls invoke with the resolving Scope and a ParametersHolder. The view model is built
 * without reading either, so any injected parameters are ignored.
 */
package app.di.modules;

import app.viewmodel.ChildcareViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless factory, so one shared instance is enough.
 */
public final class ChildcareViewModelDefinition extends Lambda implements Function2 {
    public static final ChildcareViewModelDefinition INSTANCE = new ChildcareViewModelDefinition();

    /**
     * Both arguments are only null-checked, and each call returns a new ChildcareViewModel.
     */
    public Object invoke(Object scope, Object parameters) {
        // A first argument that is not a Scope fails this cast with ClassCastException; a null one
        // passes the cast and is rejected below.
        org.koin.core.scope.Scope factoryScope = (org.koin.core.scope.Scope) scope;
        Intrinsics.checkNotNullParameter(factoryScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter((org.koin.core.parameter.ParametersHolder) parameters, "it");
        return new ChildcareViewModel();
    }

    public ChildcareViewModelDefinition() {
        super(2);
    }
}

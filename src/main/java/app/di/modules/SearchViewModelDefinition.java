/*
 * A Function2 that Koin calls to create SearchViewModel. The view model is built from its
 * no-argument constructor, so the Scope and ParametersHolder supply nothing.
 */
package app.di.modules;

import app.viewmodel.SearchViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless factory, so one shared instance is enough.
 */
public final class SearchViewModelDefinition extends Lambda implements Function2 {
    public static final SearchViewModelDefinition INSTANCE = new SearchViewModelDefinition();

    /**
     * Both arguments are only null-checked, and each call returns a new SearchViewModel.
     */
    public Object invoke(Object scope, Object parameters) {
        org.koin.core.scope.Scope factoryScope = (org.koin.core.scope.Scope) scope;
        Intrinsics.checkNotNullParameter(factoryScope, "$this$viewModel");
        // The holder is cast first, so a null passes the cast and fails this check with
        // NullPointerException.
        Intrinsics.checkNotNullParameter((org.koin.core.parameter.ParametersHolder) parameters, "it");
        return new SearchViewModel();
    }

    public SearchViewModelDefinition() {
        super(2);
    }
}

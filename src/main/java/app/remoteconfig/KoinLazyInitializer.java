/*
 * Supplies a ChildcareRegulations instance from Koin each time it is invoked, as a zero-argument
 * function for lazy initialization. A KoinScopeComponent resolves it from its own scope, and any
 * other component resolves it from the root scope of its Koin instance.
 */
package app.remoteconfig;

import childcare.ChildcareRegulations;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.internal.Reflection;

public final class KoinLazyInitializer extends Lambda implements Function0 {

    public final KoinComponent component;

    @Override
    public final Object invoke() {

        final KoinComponent koinComponent = this.component;
        return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(ChildcareRegulations.class), null, null);
    }

    public KoinLazyInitializer(KoinComponent component, Qualifier qualifier, Function0 defaultParameters) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.component = component;
    }
}

/*
 * Looks up the UserInfoManager bound in Koin on every invoke, going through the component captured
 * when the function was built. The lookup is keyed only by class, without a qualifier or
 * parameters.
 */
package app.core;

import app.user.UserInfoManager;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class UserInfoManagerInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
    public final org.koin.core.component.KoinComponent component;

    // Resolves from the component's own scope if it has one, otherwise from the root scope
    @Override
    public final Object invoke() {
        org.koin.core.component.KoinComponent owner = component;
        // Reflection yields the KClass key for the scope lookup, and the two nulls supply no
        // qualifier and no parameters.
        return (owner instanceof org.koin.core.component.KoinScopeComponent ? ((org.koin.core.component.KoinScopeComponent) owner).getScope() : owner.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(UserInfoManager.class), null, null);
    }

    /**
     * The qualifier and parameters arguments are not saved, so the lookup always asks for the
     * default unqualified binding.
     */
    public UserInfoManagerInitializer(org.koin.core.component.KoinComponent component, org.koin.core.qualifier.Qualifier qualifier, kotlin.jvm.functions.Function0 parameters) {
        super(0);
        this.component = component;
    }
}

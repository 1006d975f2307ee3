/*
 * Module-building lambda that registers StrapiManager as a singleton in the root scope. It builds
 * a bean definition around StrapiManagerFactory and wraps it in a single-instance factory. It
 * saves that factory under its index key and queues it for eager creation when the module is
 * created at start.
 */
package strapi;

import kotlin.Unit;

import org.koin.core.definition.BeanDefinitionKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class StrapiModuleDefinition extends Lambda implements Function1 {
    public static final StrapiModuleDefinition INSTANCE = new StrapiModuleDefinition();

    public StrapiModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        org.koin.core.module.Module module = (org.koin.core.module.Module) receiver;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        StrapiManagerFactory strapiManagerFactory = StrapiManagerFactory.INSTANCE;
        org.koin.core.qualifier.StringQualifier qualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
        List emptyTypes = kotlin.collections.CollectionsKt.emptyList();
        // The arguments are: no name qualifier, the factory as creator, singleton kind and no
        // secondary types.
        org.koin.core.definition.BeanDefinition beanDefinition = new org.koin.core.definition.BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(StrapiManager.class), null, strapiManagerFactory, org.koin.core.definition.Kind.Singleton, emptyTypes);
        // The key is built from the primary type, a null name and the root scope qualifier, so one
        // StrapiManager is registered per module.
        String indexKey = BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, qualifier);
        org.koin.core.instance.SingleInstanceFactory singleInstanceFactory = new org.koin.core.instance.SingleInstanceFactory<>(beanDefinition);
        // Override is false, so a second mapping under the same key is refused.
        module.saveMapping(indexKey, singleInstanceFactory, false);
        // Eager instances are created when Koin starts, not on first lookup.
        if (module.getCreatedAtStart()) {
            module.getEagerInstances().add(singleInstanceFactory);
        }
        return Unit.INSTANCE;
    }
}

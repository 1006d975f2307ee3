/*
 * Registers one Database definition in a Koin module each time this lambda runs on that module.
 * invoke casts its argument to the Module and builds a Singleton BeanDefinition in the root scope
 * whose creation function is SingletonFactory.INSTANCE. It wraps that definition in a
 * SingleInstanceFactory and saves the factory under the definition's index key. DataModules passes
 * INSTANCE to Koin's module builder, which invokes it on the new module.
 */
package app.di;

import data.Database;

import org.koin.core.definition.BeanDefinitionKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import org.koin.core.instance.SingleInstanceFactory;

import org.koin.core.qualifier.StringQualifier;

public final class DataModuleConfig extends Lambda implements Function1 {

   public static final DataModuleConfig INSTANCE = new DataModuleConfig();

   @Override
   public final Object invoke(final Object value) {
      final org.koin.core.module.Module module = (org.koin.core.module.Module)value;
      // The stored function is only called when Koin first resolves a Database, not here.
      final Function2 definition = SingletonFactory.INSTANCE;
      final org.koin.core.registry.ScopeRegistry.Companion registry = org.koin.core.registry.ScopeRegistry.Companion;
      // The definition belongs to the root scope rather than to a named scope.
      final StringQualifier scopeQualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
      // With no secondary types, the definition is bound only to Database itself.
      final List secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
      org.koin.core.definition.BeanDefinition beanDefinition = new org.koin.core.definition.BeanDefinition<>(
         scopeQualifier, Reflection.getOrCreateKotlinClass(Database.class), null, definition, org.koin.core.definition.Kind.Singleton, secondaryTypes
      );
      SingleInstanceFactory instanceFactory = new SingleInstanceFactory<>(beanDefinition);
      // The key is derived from beanDefinition.getPrimaryType() and the scope qualifier, and the
      // factory is stored under it.
      String mapping = BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, scopeQualifier);
      module.saveMapping(mapping, instanceFactory, false);
      // Modules created at start also collect the factory for eager creation.
      if (module.getCreatedAtStart()) {
         module.getEagerInstances().add(instanceFactory);
      }
      // Unit is returned because the lambda stands for a Kotlin function with no result.
      return Unit.INSTANCE;
   }

   public DataModuleConfig() {
      // Arity 1 matches the single Module argument that invoke takes.
      super(1);
   }
}

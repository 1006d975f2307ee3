package app.di;

import data.Database;

import dl.g_2;

import ej.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import sn.c_2;

import wn.b_2;

/**
 * Registers the single Database definition into the module it is invoked with.
 */
public final class DataModuleConfig extends Lambda implements Function1 {

   public static final DataModuleConfig INSTANCE = new DataModuleConfig();

   @Override
   public final Object invoke(final Object o) {
      final un.a_2 $this$module = (un.a_2)o;
      final Function2 definition = SingletonFactory.INSTANCE;
      final xn.a_2 registry = xn.a_2.e;
      final b_2 scopeQualifier = xn.a_2.f;
      final t_2 secondaryTypes = t_2.A;
      qn.a_2 beanDefinition = new qn.a_2<>(
         scopeQualifier, Reflection.getOrCreateKotlinClass(Database.class), null, definition, 1, secondaryTypes
      );
      c_2 instanceFactory = new c_2<>(beanDefinition);
      // The key is derived from beanDefinition.b and the scope qualifier, and the factory is
      // stored under it.
      String mapping = g_2.h(beanDefinition.b, null, scopeQualifier);
      // Registration happens before the eager-creation check, so every module gets the factory
      // whatever its flag.
      $this$module.a(mapping, instanceFactory, false);
      // Modules created at start also collect the factory for eager creation.
      if ($this$module.a) {
         $this$module.b.add(instanceFactory);
      }
      return Unit.INSTANCE;
   }

   public DataModuleConfig() {
      super(1);
   }
}

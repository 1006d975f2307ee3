/*
 * Supplies the creation function Koin calls to build the Database singleton that DataModuleConfig
 * registers. It constructs the Database from the Android context held by the resolving scope.
 */
package app.di;

import org.koin.android.ext.koin.ModuleExtKt;

import data.Database;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Single definition that builds the Database for the data module.
public final class SingletonFactory extends Lambda implements Function2 {

   public static final SingletonFactory INSTANCE = new SingletonFactory();

   @Override
   public final Object invoke(final Object value, final Object parameters) {
      // The second argument carries definition parameters and is ignored.
      final org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope)value;
      return new Database(ModuleExtKt.androidContext(scope));
   }

   public SingletonFactory() {
      // Arity 2 matches the scope and parameters that invoke takes.
      super(2);
   }
}

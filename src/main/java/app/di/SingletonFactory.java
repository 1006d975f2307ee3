package app.di;

import bk.u0_2;

import data.Database;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Single definition that builds the Database for the data module.
public final class SingletonFactory extends Lambda implements Function2 {

   public static final SingletonFactory INSTANCE = new SingletonFactory();

   @Override
   public final Object invoke(final Object o, final Object o2) {
      // Only the first argument, the scope, is used. The second argument is ignored.
      final yn.a_2 $this$single = (yn.a_2)o;
      return new Database(u0_2.j($this$single));
   }

   public SingletonFactory() {
      // Arity 2 matches the two arguments that invoke takes.
      super(2);
   }
}

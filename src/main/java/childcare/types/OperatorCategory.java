/*
 * Lists operator categories with their string values. Companion.from maps a string back to a
 * category and never fails.
 */
package childcare.types;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum OperatorCategory {
   Public("public"),
   Nonprofit("nonprofit"),
   Private("private");

   /**
    * The Companion is created here with the marker constructor, so from is available once the enum
    * class is loaded.
    */
   public static final OperatorCategory.Companion Companion = new OperatorCategory.Companion(null);
   private final String value;

   private OperatorCategory(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }

   public static final class Companion {
      public Companion() {
      }

      /**
       * Takes a marker argument that is ignored; the static field calls it with null.
       */
      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      // Unknown values fall back to Public.
      public final OperatorCategory from(String value) {
         OperatorCategory result;
         // Intrinsics.areEqual handles null, so a null value matches nothing and also yields
         // Public. For example, from("nonprofit") gives Nonprofit, while from("quasi_public")
         // gives Public.
         if (Intrinsics.areEqual(value, OperatorCategory.Public.getValue())) {
            result = OperatorCategory.Public;
         } else if (Intrinsics.areEqual(value, OperatorCategory.Private.getValue())) {
            result = OperatorCategory.Private;
         } else if (Intrinsics.areEqual(value, OperatorCategory.Nonprofit.getValue())) {
            result = OperatorCategory.Nonprofit;
         } else {
            result = OperatorCategory.Public;
         }

         return result;
      }
   }
}

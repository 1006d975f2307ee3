/*
 * Lists program types with their string values. Companion.from maps a string back to a type and
 * throws when the string matches neither type.
 */
package childcare.types;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum ProgramType {
   Preschool("preschool"),
   Childcare("childcare");

   public static final ProgramType.Companion Companion;
   private final String value;

   static {
      Companion = new ProgramType.Companion(null);
   }

   private ProgramType(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      /**
       * Unlike the Ownership and OperatorCategory lookups, this one has no fallback, so callers
       * must handle the checked Exception.
       */
      public final ProgramType from(String value) throws Exception {
         ProgramType result;
         if (Intrinsics.areEqual(value, ProgramType.Preschool.getValue())) {
            result = ProgramType.Preschool;
         } else {
            // Any other string, including null, throws. For example, from("other") throws with the
            // message "unknown type: other".
            if (!Intrinsics.areEqual(value, ProgramType.Childcare.getValue())) {
               throw new Exception("unknown type: " + value);
            }

            result = ProgramType.Childcare;
         }

         return result;
      }
   }
}

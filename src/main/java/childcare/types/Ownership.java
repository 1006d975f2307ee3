/*
 * Lists ownership kinds with their string values. Companion.from maps a string back to an
 * Ownership and never fails.
 */
package childcare.types;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum Ownership {
   Public("public"),
   Private("private"),
   FamilyLike("family_like");

   public static final Ownership.Companion Companion;
   private final String value;

   static {
      // The Companion is assigned in the static block after the constants exist, so from can
      // safely read their values.
      Companion = new Ownership.Companion(null);
   }

   private Ownership(String value) {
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

      // Unknown values fall back to Public.
      public final Ownership from(String value) {
         Ownership result;
         // Checks run in the order public, private, family_like. For example, from("family_like")
         // gives FamilyLike, while from(null) or from("other") falls through to Public.
         if (Intrinsics.areEqual(value, Ownership.Public.getValue())) {
            result = Ownership.Public;
         } else if (Intrinsics.areEqual(value, Ownership.Private.getValue())) {
            result = Ownership.Private;
         } else if (Intrinsics.areEqual(value, Ownership.FamilyLike.getValue())) {
            result = Ownership.FamilyLike;
         } else {
            result = Ownership.Public;
         }

         return result;
      }
   }
}

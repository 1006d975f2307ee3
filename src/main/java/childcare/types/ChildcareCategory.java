/*
 * Lists childcare categories, each paired with a string value and a hex color string.
 */
package childcare.types;

public enum ChildcareCategory {
   Public("childcare_public", "#8d6e63"),
   FamilyLike("childcare_family_like", "#7e57c2"),
   Private("childcare_private", "#5b90de"),
   QuasiPublic("childcare_quasi_public", "#26a69a");

   private final String color;
   private final String value;

   /**
    * Arguments come value first, then color, the reverse of the field declaration order.
    */
   private ChildcareCategory(String value, String color) {
      this.value = value;
      this.color = color;
   }

   public final String getColor() {
      return this.color;
   }

   public final String getValue() {
      return this.value;
   }
}

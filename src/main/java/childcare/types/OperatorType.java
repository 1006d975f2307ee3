/*
 * Lists operator types with string values and hex colors. Unlike OperatorCategory, it includes
 * QuasiPublic and offers no lookup from a string.
 */
package childcare.types;

public enum OperatorType {
   Public("public", "#8d6e63"),
   Nonprofit("nonprofit", "#7e57c2"),
   Private("private", "#5b90de"),
   /**
    * Each color here matches the one on the ChildcareCategory constant with the same position.
    */
   QuasiPublic("quasi_public", "#26a69a");

   private final String color;
   private final String value;

   private OperatorType(String value, String color) {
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

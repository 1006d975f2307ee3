/*
 * Lists term lengths, each with a lowercase string value; there is no reverse lookup.
 */
package childcare.types;

public enum TermLength {
   Semester("semester"),
   Month("month");

   private final String value;

   private TermLength(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}

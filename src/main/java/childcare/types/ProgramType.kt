package childcare.types

enum class ProgramType(val value: String) {
   Preschool("preschool"),
   Childcare("childcare");

   companion object {
      /**
       * Unlike Ownership.from, this has no default. Any other string, including null, throws.
       */
      @Throws(Exception::class)
      fun from(value: String?): ProgramType {
         return when (value) {
            Preschool.value -> Preschool
            Childcare.value -> Childcare
            // The message carries the rejected input, e.g. "unknown type: daycare".
            else -> throw Exception("unknown type: $value")
         }
      }
   }
}

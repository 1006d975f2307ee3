package childcare.types

/**
 * There is no QuasiPublic member, so "quasi_public" passed to from maps to Public.
 */
enum class OperatorCategory(val value: String) {
   Public("public"),
   Nonprofit("nonprofit"),
   Private("private");

   companion object {
      // Unknown values fall back to Public.
      fun from(value: String?): OperatorCategory {
         // A null value matches no branch and yields Public. The check order is irrelevant because
         // the values are distinct.
         return when (value) {
            Public.value -> Public
            Private.value -> Private
            Nonprofit.value -> Nonprofit
            else -> Public
         }
      }
   }
}

package childcare.types

/**
 * Only "public", "private" and "family_like" map to their own member.
 */
enum class Ownership(val value: String) {
   Public("public"),
   Private("private"),
   FamilyLike("family_like");

   companion object {
      // Unknown values fall back to Public.
      fun from(value: String?): Ownership {
         // A null value matches no branch and falls through to Public instead of throwing.
         return when (value) {
            Public.value -> Public
            Private.value -> Private
            FamilyLike.value -> FamilyLike
            else -> Public
         }
      }
   }
}

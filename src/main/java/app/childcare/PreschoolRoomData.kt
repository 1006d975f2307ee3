package app.childcare

import childcare.types.OperatorCategory

/**
 * Row of the preschool table (23 columns, in the order the DAO passes them). Quasi-public
 * bounds, areas, link and the after-school figure may be null; school buses stay JSON text.
 */
data class PreschoolRoomData(
    val id: String,
    val name: String,
    val type: OperatorCategory,
    val quasiPublicStart: Int?,
    val quasiPublicEnd: Int?,
    val createdId: String,
    val createdAt: String,
    val licenseId: String,
    val principle: String?,
    val city: String,
    val township: String,
    val street: String,
    val latitude: Double,
    val longitude: Double,
    val totalArea: String?,
    val indoorArea: String?,
    val outdoorArea: String?,
    val phone: String,
    val link: String?,
    val students: Int,
    val studyAllowance: Int,
    val gradeSchoolAfterSchool: Int?,
    val schoolBus: String
)

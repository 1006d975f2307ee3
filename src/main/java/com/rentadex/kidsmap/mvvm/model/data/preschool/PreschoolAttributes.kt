/*
 * Holds one preschool record decoded from JSON by Moshi. Each @Json annotation binds a snake_case
 * key to a Kotlin property, so renaming a property leaves the wire format alone, while editing a
 * name string changes which key is read. The nested penalties object decodes into its own body
 * type, and the type key decodes into OperatorCategory.
 */
package com.rentadex.kidsmap.mvvm.model.data.preschool

import com.squareup.moshi.Json
import childcare.types.OperatorCategory

/**
 * Properties declared nullable may come back null; the rest are expected in every payload. Dates
 * and areas stay raw strings. The established keys fill created-named properties, so search by the
 * annotation string rather than the property name when tracing a JSON key.
 */
data class PreschoolAttributes(
    @Json(name = "preschool_id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "type")
    val type: OperatorCategory,
    @Json(name = "quasi_public_start")
    val quasiPublicStart: Int,
    @Json(name = "quasi_public_end")
    val quasiPublicEnd: Int,
    @Json(name = "established_id")
    val createdId: String,
    @Json(name = "established_at")
    val createdAt: String,
    @Json(name = "license_id")
    val licenseId: String,
    @Json(name = "principle")
    val principle: String?,
    @Json(name = "city")
    val city: String,
    @Json(name = "township")
    val township: String,
    @Json(name = "street")
    val street: String,
    @Json(name = "latitude")
    val latitude: Double,
    @Json(name = "longitude")
    val longitude: Double,
    @Json(name = "total_area")
    val totalArea: String?,
    @Json(name = "indoor_area")
    val indoorArea: String?,
    @Json(name = "outdoor_area")
    val outdoorArea: String?,
    @Json(name = "phone")
    val phone: String,
    @Json(name = "link")
    val link: String?,
    @Json(name = "students")
    val students: Int,
    @Json(name = "study_allowance")
    val studyAllowance: Boolean,
    @Json(name = "grade_school_after_school")
    val gradeSchoolAfterSchool: Int?,
    @Json(name = "school_bus")
    val schoolBus: String,
    @Json(name = "preschool_penalties")
    val preschoolPenalties: GetPreschoolPenaltyAttributesResBody?,
    @Json(name = "is_active")
    val isActive: Boolean?
)

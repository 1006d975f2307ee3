/*
 * Holds one preschool record parsed by Moshi, with each annotated property read from the named
 * JSON key. Nested classes map nested JSON objects. penaltyData is read under its own name, and it
 * and slipData hold related lists that default to empty.
 */
package com.rentadex.kidsmap.mvvm.model.data.preschool

import com.rentadex.kidsmap.mvvm.model.data.info.Address
import com.rentadex.kidsmap.mvvm.model.data.info.Building
import com.rentadex.kidsmap.mvvm.model.data.info.Location
import com.squareup.moshi.Json
import childcare.types.OperatorCategory

data class PreschoolData(
    @Json(name = "id")
    val id: String,

    @Json(name = "name")
    val name: String,

    @Json(name = "type")
    val type: OperatorCategory,

    @Json(name = "quasi_public")
    val quasiPublic: QuasiPublic?,

    @Json(name = "created_id")
    val createdId: String,

    @Json(name = "created_at")
    val createdAt: String,

    @Json(name = "license_id")
    val licenseId: String,

    @Json(name = "principle")
    val principle: String?,

    @Json(name = "address")
    val address: Address,

    @Json(name = "location")
    val location: Location,

    @Json(name = "building")
    val building: Building,

    @Json(name = "phone")
    val phone: String,

    @Json(name = "link")
    val link: String?,

    @Json(name = "students")
    val students: Int,

    @Json(name = "extra")
    val extra: ExtraInfo,

    val penaltyData: List<PenaltyData> = emptyList(),
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and it can be set after
     * construction.
     */
    var slipData: List<SlipData> = emptyList()

    /**
     * Null when the preschool is not quasi-public, which makes isQuasiPublic false.
     */
    data class QuasiPublic(
        @Json(name = "start")
        val start: Int,

        @Json(name = "end")
        val end: Int,
    )

    data class ExtraInfo(
        @Json(name = "study_allowance")
        val studyAllowance: Boolean,

        @Json(name = "grade_school_after_school")
        val gradeSchoolAfterSchool: Int?,

        @Json(name = "school_bus")
        val schoolBus: List<SchoolBusInfo>,
    ) {
        // One school bus entry, with number and date kept as raw strings.
        data class SchoolBusInfo(
            @Json(name = "number")
            val number: String,

            @Json(name = "date")
            val date: String
        )
    }

    /**
     * Set once at construction from the immutable quasiPublic; as a body property it is left out
     * of equals.
     */
    val isQuasiPublic: Boolean = quasiPublic != null
}

package com.rentadex.kidsmap.mvvm.model.data.preschool

import com.rentadex.kidsmap.mvvm.model.data.info.Address
import com.rentadex.kidsmap.mvvm.model.data.info.Building
import com.rentadex.kidsmap.mvvm.model.data.info.Location
import com.squareup.moshi.Json as q_2
import childcare.types.OperatorCategory

/**
 * penaltyData has no key annotation and defaults to empty, so it holds values only when passed to
 * the constructor.
 */
data class PreschoolData(
    @q_2(name = "id")
    val id: String,

    @q_2(name = "name")
    val name: String,

    @q_2(name = "type")
    val type: OperatorCategory,

    @q_2(name = "quasi_public")
    val quasiPublic: QuasiPublic?,

    @q_2(name = "created_id")
    val createdId: String,

    @q_2(name = "created_at")
    val createdAt: String,

    @q_2(name = "license_id")
    val licenseId: String,

    @q_2(name = "principle")
    val principle: String?,

    @q_2(name = "address")
    val address: Address,

    @q_2(name = "location")
    val location: Location,

    @q_2(name = "building")
    val building: Building,

    @q_2(name = "phone")
    val phone: String,

    @q_2(name = "link")
    val link: String?,

    @q_2(name = "students")
    val students: Int,

    @q_2(name = "extra")
    val extra: ExtraInfo,

    val penaltyData: List<PenaltyData> = emptyList(),
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it; a copy
     * starts with an empty list.
     */
    var slipData: List<SlipData> = emptyList()

    data class QuasiPublic(
        @q_2(name = "start")
        val start: Int,

        @q_2(name = "end")
        val end: Int,
    )

    data class ExtraInfo(
        @q_2(name = "study_allowance")
        val studyAllowance: Boolean,

        @q_2(name = "grade_school_after_school")
        val gradeSchoolAfterSchool: Int?,

        @q_2(name = "school_bus")
        val schoolBus: List<SchoolBusInfo>,
    ) {
        data class SchoolBusInfo(
            @q_2(name = "number")
            val number: String,

            @q_2(name = "date")
            val date: String
        )
    }

    /**
     * Computed once at construction from quasiPublic; both are vals, so they always agree.
     */
    val isQuasiPublic: Boolean = quasiPublic != null
}

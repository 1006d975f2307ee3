/*
 * Describes the request body for updating a childcare note, serialized with Moshi so that the
 * fields sit under a top-level "data" key. Callers can either set only the fields they change or
 * start from a fully filled default.
 */
package com.rentadex.kidsmap.mvvm.model.data.childcare.note

import com.squareup.moshi.Json

/**
 * Wraps the note fields so the JSON has a single "data" object.
 */
data class UpdateChildcareNoteReqBody(
    @Json(name = "data") val data: Data,
) {
    /**
     * Some JSON keys differ from the property names, for example userId is sent as "user" and
     * childcareIndex as "childcare". Every field defaults to null.
     */
    data class Data(
        @Json(name = "name") val name: String? = null,
        @Json(name = "safety") val safety: String? = null,
        @Json(name = "cleaning") val cleaning: String? = null,
        @Json(name = "food") val food: String? = null,
        @Json(name = "daily_routine") val dailyRoutine: String? = null,
        @Json(name = "staff_quality") val staffQuality: String? = null,
        @Json(name = "user") val userId: Int? = null,
        @Json(name = "childcare") val childcareIndex: Int? = null,
        @Json(name = "others") val others: String? = null,
        @Json(name = "after_school_care_time") val afterSchoolCareTime: String? = null,
        @Json(name = "after_school_care_cost") val afterSchoolCareCost: String? = null,
        @Json(name = "show_license") val showLicense: Boolean? = null,
        @Json(name = "teacher_students_ratio") val teacherStudentsRatio: String? = null,
        @Json(name = "is_deleted") val isDeleted: Boolean? = null,
    ) {
        /**
         * Gives text fields "" instead of null, while name, childcare and user pass through
         * unchanged, even when null.
         */
        companion object {
            // Builds a note with empty texts and both flags set to false.
            fun default(
                name: String?,
                childcareIndex: Int?,
                userId: Int?,
            ) = Data(
                name = name,
                others = "",
                afterSchoolCareTime = "",
                afterSchoolCareCost = "",
                showLicense = false,
                teacherStudentsRatio = "",
                isDeleted = false,
                safety = "",
                cleaning = "",
                food = "",
                dailyRoutine = "",
                staffQuality = "",
                userId = userId,
                childcareIndex = childcareIndex,
            )
        }
    }
}

/*
 * Describes the JSON body for updating a preschool note, with every field nested under a top-level
 * "data" key through Moshi names. Every Data field is nullable and defaults to null, so a caller
 * sets only the fields it names, or uses Data.default for a fully filled record.
 */
package com.rentadex.kidsmap.mvvm.model.data.preschool.note

import com.squareup.moshi.Json

data class UpdatePreschoolNoteReqBody(
    @Json(name = "data") val data: Data
) {
    /**
     * Wire keys are snake_case, and two properties are renamed: userId is sent as "user" and
     * preschoolIndex as "preschool".
     */
    data class Data(
        @Json(name = "name") val name: String? = null,
        @Json(name = "outdoor") val outdoor: String? = null,
        @Json(name = "indoor") val indoor: String? = null,
        @Json(name = "style") val style: String? = null,
        @Json(name = "user") val userId: Int? = null,
        @Json(name = "preschool") val preschoolIndex: Int? = null,
        @Json(name = "others") val others: String? = null,
        @Json(name = "after_school_care_time") val afterSchoolCareTime: String? = null,
        @Json(name = "after_school_care_cost") val afterSchoolCareCost: String? = null,
        @Json(name = "show_license") val showLicense: Boolean? = null,
        @Json(name = "teacher_students_ratio") val teacherStudentsRatio: String? = null,
        @Json(name = "is_deleted") val isDeleted: Boolean? = null,
    ) {
        companion object {
            /**
             * Fills every field: the name is passed through, text fields are empty strings and
             * both flags are false. A null name or ids pass through as null.
             */
            fun default(name: String?, preschoolIndex: Int?, userId: Int?): Data {
                // Text fields become empty strings rather than null, so a default record
                // serializes with a value for every non-null input.
                return Data(
                    name = name,
                    outdoor = "",
                    indoor = "",
                    style = "",
                    userId = userId,
                    preschoolIndex = preschoolIndex,
                    others = "",
                    afterSchoolCareTime = "",
                    afterSchoolCareCost = "",
                    showLicense = false,
                    teacherStudentsRatio = "",
                    isDeleted = false
                )
            }
        }
    }
}

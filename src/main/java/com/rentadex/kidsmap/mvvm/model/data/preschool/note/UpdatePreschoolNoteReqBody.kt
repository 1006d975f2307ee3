package com.rentadex.kidsmap.mvvm.model.data.preschool.note

import com.squareup.moshi.Json as q_2

/**
 * Fields are sent nested under the key "data".
 */
data class UpdatePreschoolNoteReqBody(
    @q_2(name = "data") val data: Data
) {
    /**
     * Every field defaults to null, so a caller can set only the fields it needs.
     */
    data class Data(
        @q_2(name = "name") val name: String? = null,
        @q_2(name = "outdoor") val outdoor: String? = null,
        @q_2(name = "indoor") val indoor: String? = null,
        @q_2(name = "style") val style: String? = null,
        @q_2(name = "user") val userId: Int? = null,
        @q_2(name = "preschool") val preschoolIndex: Int? = null,
        @q_2(name = "others") val others: String? = null,
        @q_2(name = "after_school_care_time") val afterSchoolCareTime: String? = null,
        @q_2(name = "after_school_care_cost") val afterSchoolCareCost: String? = null,
        @q_2(name = "show_license") val showLicense: Boolean? = null,
        @q_2(name = "teacher_students_ratio") val teacherStudentsRatio: String? = null,
        @q_2(name = "is_deleted") val isDeleted: Boolean? = null,
    ) {
        companion object {
            /**
             * Fills every field: content becomes the name, text fields are empty strings and both
             * flags are false. Null content or ids pass through as null.
             */
            fun default(content: String?, preschoolIndex: Int?, userId: Int?): Data {
                return Data(
                    name = content,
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

package com.rentadex.kidsmap.mvvm.model.data.preschool.note

import com.rentadex.kidsmap.mvvm.model.data.account.GetStrapiUserAttributesResBody
import com.rentadex.kidsmap.mvvm.model.data.preschool.GetPreschoolAttributesResBody
import com.squareup.moshi.Json as q_2

/**
 * Cost, care time and teacher-student ratio are Strings, not numbers, so any arithmetic needs its
 * own parsing. Every property is non-nullable with no default.
 */
data class PreschoolNoteAttributes(
    @q_2(name="name")
    val name: String,
    @q_2(name = "outdoor")
    val outdoor: String,
    @q_2(name = "indoor")
    val indoor: String,
    @q_2(name = "style")
    val style: String,
    @q_2(name = "others")
    val others: String,
    @q_2(name = "after_school_care_time")
    val afterSchoolCareTime: String,
    @q_2(name = "after_school_care_cost")
    val afterSchoolCareCost: String,
    @q_2(name = "show_license")
    val showLicense: Boolean,

    @q_2(name = "teacher_students_ratio")
    val teacherStudentsRatio: String,
    @q_2(name = "user")
    val user: GetStrapiUserAttributesResBody,
    @q_2(name = "preschool")
    val preschool: GetPreschoolAttributesResBody
)

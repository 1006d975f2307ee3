/*
 * Holds the attributes of one childcare note as Moshi reads them from JSON: ten text fields, one
 * boolean license flag, and nested user and childcare attribute bodies.
 */
package com.rentadex.kidsmap.mvvm.model.data.childcare.note

import com.rentadex.kidsmap.mvvm.model.data.account.GetStrapiUserAttributesResBody
import com.rentadex.kidsmap.mvvm.model.data.childcare.GetChildcareAttributesResBody
import com.squareup.moshi.Json

data class ChildcareNoteAttributes(
    @Json(name = "name")
    val name: String,
    @Json(name = "safety")
    val safety: String,
    @Json(name = "cleaning")
    val cleaning: String,
    @Json(name = "food")
    val food: String,
    @Json(name = "daily_routine")
    val dailyRoutine: String,
    @Json(name = "staff_quality")
    val staffQuality: String,
    @Json(name = "others")
    val others: String,
    @Json(name = "after_school_care_time")
    val afterSchoolCareTime: String,
    @Json(name = "after_school_care_cost")
    val afterSchoolCareCost: String,
    @Json(name = "show_license")
    val showLicense: Boolean,
    @Json(name = "teacher_students_ratio")
    val teacherStudentsRatio: String,
    @Json(name = "user")
    val user: GetStrapiUserAttributesResBody,
    @Json(name = "childcare")
    val childcare: GetChildcareAttributesResBody
)

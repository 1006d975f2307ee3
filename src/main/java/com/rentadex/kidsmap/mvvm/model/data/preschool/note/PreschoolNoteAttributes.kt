/*
 * Moshi maps one note's attributes from JSON. Each property reads the key named in its @Json
 * annotation, so snake_case keys such as after_school_care_time land on camelCase properties.
 */
package com.rentadex.kidsmap.mvvm.model.data.preschool.note

import com.rentadex.kidsmap.mvvm.model.data.account.GetStrapiUserAttributesResBody
import com.rentadex.kidsmap.mvvm.model.data.preschool.GetPreschoolAttributesResBody
import com.squareup.moshi.Json

/**
 * The user and preschool properties hold whole attribute bodies from other models, so each note
 * carries its author and its preschool inline.
 */
data class PreschoolNoteAttributes(
    @Json(name="name")
    val name: String,
    @Json(name = "outdoor")
    val outdoor: String,
    @Json(name = "indoor")
    val indoor: String,
    @Json(name = "style")
    val style: String,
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
    @Json(name = "preschool")
    val preschool: GetPreschoolAttributesResBody
)

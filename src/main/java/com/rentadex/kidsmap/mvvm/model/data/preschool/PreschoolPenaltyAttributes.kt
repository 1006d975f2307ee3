/*
 * Holds one penalty record parsed by Moshi from JSON; all six fields are required non-null
 * strings, and penalty_id is read into id.
 */
package com.rentadex.kidsmap.mvvm.model.data.preschool

import com.squareup.moshi.Json

data class PreschoolPenaltyAttributes(
    @Json(name = "date")
    val date: String,

    @Json(name = "penalty_id")
    val id: String,

    @Json(name = "law")
    val law: String,

    @Json(name = "rule")
    val rule: String,

    @Json(name = "principle")
    val principle: String,

    @Json(name = "detail")
    val detail: String
)

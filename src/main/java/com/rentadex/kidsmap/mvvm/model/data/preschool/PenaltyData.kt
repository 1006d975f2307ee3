/*
 * Moshi model for one penalty record; every field, id and date included, is read as a plain
 * String.
 */
package com.rentadex.kidsmap.mvvm.model.data.preschool

import com.squareup.moshi.Json

data class PenaltyData(
    @Json(name = "date") val date: String,
    @Json(name = "id") val id: String,
    @Json(name = "law") val law: String,
    @Json(name = "rule") val rule: String,
    @Json(name = "principle") val principle: String,
    @Json(name = "detail") val detail: String
)

package com.rentadex.kidsmap.mvvm.model.data.preschool

import com.squareup.moshi.Json as q_2

/**
 * Every field, including id and date, is a non-null String, not a parsed type.
 */
data class PenaltyData(
    @q_2(name = "date") val date: String,
    @q_2(name = "id") val id: String,
    @q_2(name = "law") val law: String,
    @q_2(name = "rule") val rule: String,
    @q_2(name = "principle") val principle: String,
    @q_2(name = "detail") val detail: String
)

package com.rentadex.kidsmap.mvvm.model.data.preschool

import com.squareup.moshi.Json as q_2

/**
 * Every field is a non-null String; date is kept as text, not parsed.
 */
data class PreschoolPenaltyAttributes(
    @q_2(name = "date")
    val date: String,

    @q_2(name = "penalty_id")
    val id: String,

    @q_2(name = "law")
    val law: String,

    @q_2(name = "rule")
    val rule: String,

    @q_2(name = "principle")
    val principle: String,

    @q_2(name = "detail")
    val detail: String
)

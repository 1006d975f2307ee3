package com.rentadex.kidsmap.module.network.adapter

import childcare.types.TermLength
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class PeriodAdapter {
    @FromJson
    fun fromJson(period: String?): TermLength {
        return when(period) {
            TermLength.Semester.value -> TermLength.Semester
            // Null or unknown values such as "yearly" also become Month, so re-serialising writes
            // Month.value.
            TermLength.Month.value -> TermLength.Month
            // Anything that is not a semester is read as a month
            else -> TermLength.Month
        }
    }
    @ToJson
    fun toJson(period: TermLength): String {
        return period.value
    }
}

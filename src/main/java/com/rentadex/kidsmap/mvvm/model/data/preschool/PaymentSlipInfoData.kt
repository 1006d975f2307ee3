package com.rentadex.kidsmap.mvvm.model.data.preschool

import com.squareup.moshi.Json as q_2

/**
 * Holds only year, as a non-null Int.
 */
data class PaymentSlipInfoData(
    @q_2(name = "year") val year: Int
)

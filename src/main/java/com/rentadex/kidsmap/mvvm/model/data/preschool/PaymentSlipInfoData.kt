/*
 * Moshi model holding only the integer year read from the year key.
 */
package com.rentadex.kidsmap.mvvm.model.data.preschool

import com.squareup.moshi.Json

data class PaymentSlipInfoData(
    @Json(name = "year") val year: Int
)

/*
 * Maps the JSON of a childcare slip: a class object with optional full-day, half-day and temporary
 * tiers, each split into daycare, food, material and other charges with a cost and note, plus
 * optional refund policy text; only the two inner levels are Parcelable.
 */
package com.rentadex.kidsmap.mvvm.model.data.childcare

import android.os.Parcelable

import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

data class ChildcareSlipDetail(
    @Json(name = "class") val childcareClass: ChildcareClass,
    @Json(name = "refund_policy") val refundPolicy: String?,
) {
    data class ChildcareClass(
        @Json(name = "full_day") val fullDay: ChildcareClassDetail?,
        @Json(name = "half_day") val halfDay: ChildcareClassDetail?,
        @Json(name = "temporary") val temporary: ChildcareClassDetail?,
    ) {
        @Parcelize
        data class ChildcareClassDetail(
            @Json(name = "daycare") val daycare: ChildcarePaymentDetail?,
            @Json(name = "food") val food: ChildcarePaymentDetail?,
            @Json(name = "material") val material: ChildcarePaymentDetail?,
            @Json(name = "other") val other: ChildcarePaymentDetail?,
        ) : Parcelable {
            @Parcelize
            data class ChildcarePaymentDetail(
                @Json(name = "cost") val cost: Int?,
                @Json(name = "note") val note: String?,
            ) : Parcelable
        }
    }
}

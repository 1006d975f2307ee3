/*
 * Wraps a childcare slip response, whose ChildcareSlipDetail sits under data.
 */
package com.rentadex.kidsmap.mvvm.model.data.childcare

import com.squareup.moshi.Json

data class GetChildcareSlipDetailResBody(
    @Json(name = "data") val data: ChildcareSlipDetail,
)

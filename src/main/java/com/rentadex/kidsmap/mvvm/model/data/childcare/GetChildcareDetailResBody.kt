/*
 * Wraps the childcare detail response, whose payload sits under the data key.
 */
package com.rentadex.kidsmap.mvvm.model.data.childcare

import com.squareup.moshi.Json

data class GetChildcareDetailResBody(
    @Json(name = "data") val data: ChildcareData,
) {
}

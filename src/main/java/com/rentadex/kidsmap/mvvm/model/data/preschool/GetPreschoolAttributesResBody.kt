/*
 * Moshi-mapped response body wrapping one data object that pairs an integer id with
 * PreschoolAttributes.
 */
package com.rentadex.kidsmap.mvvm.model.data.preschool

import com.squareup.moshi.Json

data class GetPreschoolAttributesResBody(
    @Json(name = "data") val data: Data
) {
    data class Data(
        @Json(name = "id") val id: Int,
        @Json(name = "attributes") val attributes: PreschoolAttributes
    )
}

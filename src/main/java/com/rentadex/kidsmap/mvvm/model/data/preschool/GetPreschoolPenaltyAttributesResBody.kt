/*
 * Moshi response body: the data key holds a list of id and PreschoolPenaltyAttributes pairs.
 */
package com.rentadex.kidsmap.mvvm.model.data.preschool

import com.squareup.moshi.Json

data class GetPreschoolPenaltyAttributesResBody(
    @Json(name = "data") val data: List<Data>
) {
    data class Data(
        @Json(name = "id") val id: Int,
        @Json(name = "attributes") val attributes: PreschoolPenaltyAttributes
    )
}

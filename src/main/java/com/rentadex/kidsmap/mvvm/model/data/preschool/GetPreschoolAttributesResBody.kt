package com.rentadex.kidsmap.mvvm.model.data.preschool

import com.squareup.moshi.Json as q_2

/**
 * Wraps one record: data is a single object, unlike the penalty response, where it is a list.
 */
data class GetPreschoolAttributesResBody(
    @q_2(name = "data") val data: Data
) {
    data class Data(
        @q_2(name = "id") val id: Int,
        @q_2(name = "attributes") val attributes: PreschoolAttributes
    )
}

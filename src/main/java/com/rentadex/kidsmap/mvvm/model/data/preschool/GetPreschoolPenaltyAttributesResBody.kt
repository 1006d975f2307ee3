package com.rentadex.kidsmap.mvvm.model.data.preschool

import com.squareup.moshi.Json as q_2

/**
 * data is a list, so each penalty entry has its own id and attributes.
 */
data class GetPreschoolPenaltyAttributesResBody(
    @q_2(name = "data") val data: List<Data>
) {
    data class Data(
        @q_2(name = "id") val id: Int,
        @q_2(name = "attributes") val attributes: PreschoolPenaltyAttributes
    )
}

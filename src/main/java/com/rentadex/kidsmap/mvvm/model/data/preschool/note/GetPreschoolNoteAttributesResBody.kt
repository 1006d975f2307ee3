package com.rentadex.kidsmap.mvvm.model.data.preschool.note

import com.squareup.moshi.Json as q_2

/**
 * The single-note response wraps one record under "data", and search results reuse its Data type
 * for each item.
 */
data class GetPreschoolNoteAttributesResBody(
    @q_2(name="data")
    val data: Data
) {
    data class Data(
        @q_2(name="id")
        val id: Int,
        @q_2(name="attributes")
        val attributes: PreschoolNoteAttributes
    )
}

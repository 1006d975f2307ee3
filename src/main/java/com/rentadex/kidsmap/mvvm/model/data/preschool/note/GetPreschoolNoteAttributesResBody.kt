/*
 * Moshi maps a single-note response, whose "data" object pairs a numeric id with the note's
 * attributes.
 */
package com.rentadex.kidsmap.mvvm.model.data.preschool.note

import com.squareup.moshi.Json

data class GetPreschoolNoteAttributesResBody(
    @Json(name="data")
    val data: Data
) {
    /**
     * The search response reuses this type for each list entry.
     */
    data class Data(
        @Json(name="id")
        val id: Int,
        @Json(name="attributes")
        val attributes: PreschoolNoteAttributes
    )
}

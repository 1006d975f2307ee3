/*
 * Moshi maps a search's "data" array, with each entry of the single-note Data type.
 */
package com.rentadex.kidsmap.mvvm.model.data.preschool.note

import com.squareup.moshi.Json

data class SearchPreschoolNoteAttributesResBody(
    @Json(name="data")
    val data: List<GetPreschoolNoteAttributesResBody.Data>
)

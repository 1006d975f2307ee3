package com.rentadex.kidsmap.mvvm.model.data.preschool.note

import com.squareup.moshi.Json as q_2

/**
 * Each item has the same id-plus-attributes shape as a single-note response, and the list may be
 * empty.
 */
data class SearchPreschoolNoteAttributesResBody(
    @q_2(name="data")
    val data: List<GetPreschoolNoteAttributesResBody.Data>
)

package com.rentadex.kidsmap.mvvm.model.data.childcare.note

import com.squareup.moshi.Json

/**
 * Search results reuse the single-note Data shape. With a non-null list, no match can only be an
 * empty list.
 */
data class SearchChildcareNoteAttributesResBody(
    @Json(name = "data") val data: List<GetChildcareNoteAttributesResBody.Data>
)

package com.rentadex.kidsmap.mvvm.model.data.childcare.note

import com.squareup.moshi.Json

/**
 * Search results reuse the single-note Data shape. With a non-null list, no match can only be an
 * empty list.
 */
data class SearchChildcareNoteAttributesResBody(
    // The list's metadata; the note tab shows its time stamp. Absent parts read as empty.
    @Json(name = "meta") val meta: NoteListMeta = NoteListMeta(),
    @Json(name = "data") val data: List<GetChildcareNoteAttributesResBody.Data>
)

data class NoteListMeta(@Json(name = "pagination") val pagination: NoteListPagination = NoteListPagination())

data class NoteListPagination(@Json(name = "createdAt") val createdAt: String? = null)

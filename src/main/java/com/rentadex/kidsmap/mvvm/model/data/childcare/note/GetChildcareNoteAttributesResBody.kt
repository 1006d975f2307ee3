/*
 * Wraps one childcare note from a JSON response as an id plus its attributes, nested under a data
 * key.
 */
package com.rentadex.kidsmap.mvvm.model.data.childcare.note

import com.squareup.moshi.Json

data class GetChildcareNoteAttributesResBody(
    @Json(name = "data")
    val data: Data
) {
    /**
     * Also serves as the element type of the search response's data list.
     */
    data class Data(
        @Json(name = "id") val id: Int,
        @Json(name = "attributes") val attributes: ChildcareNoteAttributes
    )
}

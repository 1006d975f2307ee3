/*
 * Wraps a search response whose data array holds id-and-attributes entries, each shaped like one
 * attributes response.
 */
package com.rentadex.kidsmap.mvvm.model.data.childcare

import com.squareup.moshi.Json

data class SearchChildcareAttributesResBody(
    @Json(name = "data") val data: List<GetChildcareAttributesResBody.Data>,
) {
}

/*
 * Wraps a search response's data array, reusing the element type
 * GetPreschoolAttributesResBody.Data.
 */
package com.rentadex.kidsmap.mvvm.model.data.preschool

import com.squareup.moshi.Json

data class SearchPreschoolAttributesResBody(
    @Json(name = "data")
    val data: List<GetPreschoolAttributesResBody.Data>
)

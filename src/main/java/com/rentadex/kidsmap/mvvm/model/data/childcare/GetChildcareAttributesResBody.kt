/*
 * Wraps one childcare's id and attributes under data; the search response reuses the inner Data.
 */
package com.rentadex.kidsmap.mvvm.model.data.childcare

import com.squareup.moshi.Json

data class GetChildcareAttributesResBody(
    @Json(name = "data") val data: Data,
) {
    data class Data(
        @Json(name = "id") val id: Int,
        @Json(name = "attributes") val attributes: ChildcareAttributes,
    )
}

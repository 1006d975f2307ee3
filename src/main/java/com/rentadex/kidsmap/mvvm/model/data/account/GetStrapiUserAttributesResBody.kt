/*
 * Response wrapper whose nullable data pairs an integer id with the user's attributes object.
 */
package com.rentadex.kidsmap.mvvm.model.data.account

import com.squareup.moshi.Json

data class GetStrapiUserAttributesResBody(
    @Json(name = "data") val data: Data?
) {
    data class Data(
        @Json(name = "id") val id: Int,
        @Json(name = "attributes") val attributes: StrapiUserAttributes
    )
}

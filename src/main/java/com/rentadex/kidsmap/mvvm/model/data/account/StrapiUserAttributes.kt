/*
 * User attributes object; the JSON username key maps to userName.
 */
package com.rentadex.kidsmap.mvvm.model.data.account

import com.squareup.moshi.Json

data class StrapiUserAttributes(
    @Json(name = "username") val userName: String,
    @Json(name = "email") val email: String
)

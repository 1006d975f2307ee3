/*
 * Moshi maps a user's id, username and email JSON fields here.
 */
package com.rentadex.kidsmap.mvvm.model.data.account

import com.squareup.moshi.Json

data class StrapiUserSimpleData(
    @Json(name = "id") val id: Int,
    @Json(name = "username") val userName: String,
    @Json(name = "email") val email: String
)

/*
 * Registration request body; userName is sent as username, alongside email, password and a
 * confirmed flag.
 */
package com.rentadex.kidsmap.mvvm.model.data.account

import com.squareup.moshi.Json

data class StrapiRegisterReqBody(
    @Json(name = "username") val userName: String,
    @Json(name = "email") val email: String,
    @Json(name = "confirmed") val confirmed: Boolean,
    @Json(name = "password") val password: String
)

/*
 * Login response whose JSON jwt key is read into jwtToken.
 */
package com.rentadex.kidsmap.mvvm.model.data.account

import com.squareup.moshi.Json

data class StrapiLoginResBody(
    @Json(name = "jwt") val jwtToken: String,
    @Json(name = "user") val user: StrapiUserSimpleData
)

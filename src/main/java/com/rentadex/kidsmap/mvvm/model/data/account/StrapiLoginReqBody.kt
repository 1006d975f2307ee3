/*
 * Login request body sending an identifier and password as JSON.
 */
package com.rentadex.kidsmap.mvvm.model.data.account

import com.squareup.moshi.Json

data class StrapiLoginReqBody(
    @Json(name = "identifier") val identifier: String,
    @Json(name = "password") val password: String
)

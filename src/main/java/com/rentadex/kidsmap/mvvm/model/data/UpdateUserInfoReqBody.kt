/*
 * Request body whose only field, displayName, is serialized as display_name.
 */
package com.rentadex.kidsmap.mvvm.model.data

import com.squareup.moshi.Json

data class UpdateUserInfoReqBody(
    @Json(name = "display_name") val displayName: String,
)

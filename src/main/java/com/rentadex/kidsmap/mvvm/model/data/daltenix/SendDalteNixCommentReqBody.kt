/*
 * Holds comment text that Moshi maps to the JSON key message.
 */
package com.rentadex.kidsmap.mvvm.model.data.daltenix

import com.squareup.moshi.Json

data class SendDalteNixCommentReqBody(
    @Json(name = "message") val message: String
)

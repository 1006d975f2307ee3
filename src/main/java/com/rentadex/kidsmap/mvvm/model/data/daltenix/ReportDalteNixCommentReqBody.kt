package com.rentadex.kidsmap.mvvm.model.data.daltenix

import com.squareup.moshi.Json

/**
 * Keys come from Json, so dalteNixId is sent as picture_book_id.
 */
data class ReportDalteNixCommentReqBody(
    @Json(name = "reason") val reason: String,
    @Json(name = "picture_book_id") val dalteNixId: String,
    @Json(name = "comment_id") val commentId: String
)

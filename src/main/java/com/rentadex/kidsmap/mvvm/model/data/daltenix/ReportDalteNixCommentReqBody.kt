package com.rentadex.kidsmap.mvvm.model.data.daltenix

import com.squareup.moshi.Json as JsonName

/**
 * Keys come from Json, so dalteNixId is sent as picture_book_id.
 */
data class ReportDalteNixCommentReqBody(
    @JsonName(name = "reason") val reason: String,
    @JsonName(name = "picture_book_id") val dalteNixId: String,
    @JsonName(name = "comment_id") val commentId: String
)

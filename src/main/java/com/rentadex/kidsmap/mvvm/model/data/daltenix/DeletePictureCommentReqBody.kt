/*
 * Request body whose single boolean is sent under the JSON key is_deleted.
 */
package com.rentadex.kidsmap.mvvm.model.data.daltenix

import com.squareup.moshi.Json

data class DeletePictureCommentReqBody(
    @Json(name = "is_deleted")
    val isDeleted: Boolean
)

/*
 * Moshi model of one comment with its id, author, message text, creation time and a deletion flag.
 * The author and the message are nested objects of their own.
 */
package com.rentadex.kidsmap.mvvm.model.data.daltenix

import com.squareup.moshi.Json

data class DalteNixComment(
    @Json(name = "id")
    val id: String,
    @Json(name = "user")
    val user: User,
    @Json(name = "content")
    val content: Content,
    @Json(name = "created_at")
    val createdAt: Long,
    @Json(name = "is_deleted")
    val isDeleted: Boolean
) {
    data class User(
        @Json(name = "id")
        val id: String,
        @Json(name = "name")
        val name: String
    )

    data class Content(
        @Json(name = "message")
        val message: String
    )
}

/*
 * Holds one announcement as Moshi reads it from JSON; every text field and the image may be null.
 */
package com.rentadex.kidsmap.mvvm.model.data.announcement

import com.squareup.moshi.Json

/**
 * Only id and repeat are non-null, and repeat takes the repeat_sec value as a Long.
 */
data class AnnouncementData(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String?,
    @Json(name = "content") val content: String?,
    @Json(name = "image") val image: String?,
    @Json(name = "action_url") val actionUrl: String?,
    @Json(name = "positive_text") val positiveText: String?,
    @Json(name = "negative_text") val negativeText: String?,
    @Json(name = "repeat_sec") val repeat: Long
)

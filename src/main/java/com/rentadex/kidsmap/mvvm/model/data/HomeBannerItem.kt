/*
 * A banner entry read from JSON as four strings, each typed non-null.
 */
package com.rentadex.kidsmap.mvvm.model.data

import com.squareup.moshi.Json

data class HomeBannerItem(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "image") val image: String,
    @Json(name = "url") val url: String
)

/*
 * Moshi model of a coordinate pair, with latitude and longitude read as doubles.
 */
package com.rentadex.kidsmap.mvvm.model.data.info

import com.squareup.moshi.Json

data class Location(
    @Json(name = "latitude")
    val latitude: Double,
    @Json(name = "longitude")
    val longitude: Double
)

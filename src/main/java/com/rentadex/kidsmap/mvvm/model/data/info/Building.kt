/*
 * Moshi model of three building areas, each kept as a nullable, unparsed string.
 */
package com.rentadex.kidsmap.mvvm.model.data.info

import com.squareup.moshi.Json

data class Building(
    @Json(name = "total_area")
    val totalArea: String?,
    @Json(name = "indoor_area")
    val indoorArea: String?,
    @Json(name = "outdoor_area")
    val outdoorArea: String?
)

/*
 * Moshi model of an address made of city, township and street strings, all declared non-null.
 */
package com.rentadex.kidsmap.mvvm.model.data.info

import com.squareup.moshi.Json

data class Address(
    @Json(name = "city")
    val city: String,
    @Json(name = "township")
    val township: String,
    @Json(name = "street")
    val street: String,
)

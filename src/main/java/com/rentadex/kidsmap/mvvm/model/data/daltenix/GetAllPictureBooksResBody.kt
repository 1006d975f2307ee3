/*
 * Response wrapper holding a list of DalteNixData under the JSON key data.
 */
package com.rentadex.kidsmap.mvvm.model.data.daltenix

import com.squareup.moshi.Json

data class GetAllPictureBooksResBody(
    @Json(name = "data")
    val data: List<DalteNixData>
)

/*
 * Response wrapper holding one DalteNixData object under the JSON key data.
 */
package com.rentadex.kidsmap.mvvm.model.data.daltenix

import com.squareup.moshi.Json

data class GetDalteNixDetailResBody(
    @Json(name = "data")
    val data: DalteNixData
)

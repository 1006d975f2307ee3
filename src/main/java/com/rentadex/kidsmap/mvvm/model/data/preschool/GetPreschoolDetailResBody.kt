/*
 * Moshi-mapped response body whose data key holds a single PreschoolData object.
 */
package com.rentadex.kidsmap.mvvm.model.data.preschool

import com.squareup.moshi.Json

data class GetPreschoolDetailResBody(
    @Json(name = "data") val data: PreschoolData
)

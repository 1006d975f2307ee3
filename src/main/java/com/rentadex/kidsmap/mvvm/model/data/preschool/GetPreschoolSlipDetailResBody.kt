/*
 * Nullable list of SlipData under the data key; callers must handle null.
 */
package com.rentadex.kidsmap.mvvm.model.data.preschool

import com.squareup.moshi.Json

data class GetPreschoolSlipDetailResBody(
    @Json(name = "data") val data: List<SlipData>?
)

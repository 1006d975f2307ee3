package com.rentadex.kidsmap.mvvm.model.data.preschool

import com.squareup.moshi.Json as q_2

/**
 * data may be null, so callers must handle both null and an empty list.
 */
data class GetPreschoolSlipDetailResBody(
    @q_2(name = "data") val data: List<SlipData>?
)

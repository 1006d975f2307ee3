package com.rentadex.kidsmap.mvvm.model.data.preschool

import com.squareup.moshi.Json as q_2

/**
 * data is non-null here, while the slip response allows null.
 */
data class GetPreschoolDetailResBody(
    @q_2(name = "data") val data: PreschoolData
)

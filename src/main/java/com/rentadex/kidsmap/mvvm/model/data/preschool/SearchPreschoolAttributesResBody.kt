package com.rentadex.kidsmap.mvvm.model.data.preschool

import com.squareup.moshi.Json as q_2

/**
 * Elements reuse GetPreschoolAttributesResBody.Data, so changing that type changes this response
 * too.
 */
data class SearchPreschoolAttributesResBody(
    @q_2(name = "data")
    val data: List<GetPreschoolAttributesResBody.Data>
)

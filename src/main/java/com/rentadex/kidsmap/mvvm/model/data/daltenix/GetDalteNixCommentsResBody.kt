package com.rentadex.kidsmap.mvvm.model.data.daltenix

import com.squareup.moshi.Json

/**
 * The comments come wrapped in a "data" array, each one a DalteNixComment.
 */
data class GetDalteNixCommentsResBody(
    @Json(name = "data")
    val data: List<DalteNixComment>
)

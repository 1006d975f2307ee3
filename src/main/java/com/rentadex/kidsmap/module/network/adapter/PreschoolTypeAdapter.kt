/*
 * Maps OperatorCategory to and from a JSON string for Moshi; the nullable input string is handed
 * to from unchanged.
 */
package com.rentadex.kidsmap.module.network.adapter

import childcare.types.OperatorCategory
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class PreschoolTypeAdapter {
    @FromJson
    fun fromJson(type: String?): OperatorCategory {
        return OperatorCategory.Companion().from(type)
    }
    @ToJson
    fun toJson(type: OperatorCategory): String {
        return type.value
    }
}

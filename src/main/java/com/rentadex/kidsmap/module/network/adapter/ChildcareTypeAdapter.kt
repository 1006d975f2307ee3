/*
 * Maps Ownership to and from a JSON string for Moshi; reading delegates to from, writing emits
 * value.
 */
package com.rentadex.kidsmap.module.network.adapter

import childcare.types.Ownership
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class ChildcareTypeAdapter {
    @FromJson
    fun fromJson(type: String?): Ownership {
        return Ownership.Companion().from(type)
    }
    @ToJson
    fun toJson(type: Ownership): String {
        return type.value
    }
}

/*
 * Maps ProgramType to and from a JSON string for Moshi; reading is handed to from, writing emits
 * value string.
 */
package com.rentadex.kidsmap.module.network.adapter

import childcare.types.ProgramType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class NoteTypeAdapter {
    @FromJson
    @Throws(Exception::class)
    fun fromJson(type: String?): ProgramType {
        return ProgramType.Companion().from(type)
    }
    @ToJson
    fun toJson(type: ProgramType): String {
        return type.value
    }
}

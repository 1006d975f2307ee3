/*
 * Parses a JSON object with debug and release entries, each carrying a recommended and forced
 * update version number.
 */
package com.rentadex.kidsmap.mvvm.model.data

import com.squareup.moshi.Json

data class AppUpdateData(
    @Json(name = "debug") val debug: VersionInfo,
    @Json(name = "release") val release: VersionInfo
){
    data class VersionInfo(
        @Json(name = "recommendedUpdateVersion") val recommendedUpdateVersion: Int,
        @Json(name = "forcedUpdateVersion") val forcedUpdateVersion: Int
    )
}

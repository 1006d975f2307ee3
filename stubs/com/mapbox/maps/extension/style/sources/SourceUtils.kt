// Stand-in for the source lookup of the Mapbox Maps SDK v10 style extension (not served):
// Style.getSource(id).
@file:JvmName("SourceUtils")

package com.mapbox.maps.extension.style.sources

import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

/**
 * Only GeoJSON sources exist here; the SDK returns any Source.
 */
fun Style.getSource(sourceId: String): GeoJsonSource? = sources[sourceId]

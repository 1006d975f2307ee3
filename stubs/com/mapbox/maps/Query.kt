// Stand-in for the feature-query types of the Mapbox Maps SDK v10 (not served):
// RenderedQueryGeometry, RenderedQueryOptions, QueryFeaturesCallback and QueriedFeature.
package com.mapbox.maps

import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Feature
import com.mapbox.maps.extension.style.expressions.generated.Expression

/**
 * This holds a single screen point only; the SDK also accepts a screen box or a list of points.
 */
class RenderedQueryGeometry(val screenCoordinate: ScreenCoordinate)

/** layerIds null means every layer. The stand-in cannot evaluate a filter: it is kept, not applied. */
class RenderedQueryOptions(val layerIds: List<String>?, val filter: Expression?)

fun interface QueryFeaturesCallback {
    fun run(features: Expected<String, List<QueriedFeature>>)
}

class QueriedFeature(val feature: Feature, val source: String)

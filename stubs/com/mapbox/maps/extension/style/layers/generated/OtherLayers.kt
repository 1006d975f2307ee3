// Stand-in for the other layer types of the Mapbox Maps SDK v10 style extension (not served) that
// the app names (as parameter types of its error loggers in app/maputil).
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.layers.Layer

/**
 * These layers have no property setters here, unlike the SDK's layers.
 */
class CircleLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId)

class LineLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId)

class FillLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId)

class FillExtrusionLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId)

class RasterLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId)

class LocationIndicatorLayer(layerId: String) : Layer(layerId, null)

// Stand-in for the layer property enums of the Mapbox Maps SDK v10 style extension (not served):
// Visibility and TextAnchor, with their style-spec values.
package com.mapbox.maps.extension.style.layers.properties.generated

enum class Visibility(val value: String) { VISIBLE("visible"), NONE("none") }

/**
 * Only TOP exists here; the SDK's TextAnchor has nine values.
 */
enum class TextAnchor(val value: String) { TOP("top") }

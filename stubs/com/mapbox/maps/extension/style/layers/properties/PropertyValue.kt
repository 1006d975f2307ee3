// Stand-in for com.mapbox.maps.extension.style.layers.properties.PropertyValue (Mapbox Maps SDK
// v10 style extension, not served): one named property value.
package com.mapbox.maps.extension.style.layers.properties

class PropertyValue(val propertyName: String, val value: Any?)

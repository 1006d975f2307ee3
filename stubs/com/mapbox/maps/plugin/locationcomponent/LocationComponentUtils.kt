// Stand-in for the location component entry point of the Mapbox Maps SDK v10 (not served):
// MapView.location (LocationComponentUtils.getLocationComponent from Java).
@file:JvmName("LocationComponentUtils")

package com.mapbox.maps.plugin.locationcomponent

import com.mapbox.maps.MapView

val MapView.location: LocationComponentPlugin
    @JvmName("getLocationComponent") get() = locationPlugin

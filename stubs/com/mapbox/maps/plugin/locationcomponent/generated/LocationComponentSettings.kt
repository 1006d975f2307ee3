// Stand-in for com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings
// (Mapbox Maps SDK v10, not served): whether the location puck shows, and how it looks.
package com.mapbox.maps.plugin.locationcomponent.generated

import com.mapbox.maps.plugin.LocationPuck
import com.mapbox.maps.plugin.LocationPuck2D

class LocationComponentSettings {
    var enabled = false
    var locationPuck: LocationPuck = LocationPuck2D(null, null, null, null)
}

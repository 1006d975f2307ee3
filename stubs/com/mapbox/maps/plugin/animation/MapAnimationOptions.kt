// Stand-in for com.mapbox.maps.plugin.animation.MapAnimationOptions (Mapbox Maps SDK v10, not
// served): the options of a camera animation.
package com.mapbox.maps.plugin.animation

/**
 * Only a duration is kept here, and flyTo never reads it.
 */
class MapAnimationOptions private constructor(val duration: Long?) {
    class Builder {
        private var duration: Long? = null

        fun duration(duration: Long): Builder = apply { this.duration = duration }
        fun build() = MapAnimationOptions(duration)
    }
}

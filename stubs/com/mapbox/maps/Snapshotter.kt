// Stand-in for com.mapbox.maps.Snapshotter and SnapshotCompleteCallback (Mapbox Maps SDK v10, not
// served). The app only reaches them through CallbackDispatcher.run, which hands a snapshot result
// to a Snapshotter; the stand-in keeps that result.
package com.mapbox.maps

import android.graphics.Bitmap
import com.mapbox.bindgen.Expected

fun interface SnapshotCompleteCallback {
    fun run(snapshot: Expected<String, Bitmap>)
}

/**
 * This takes no snapshot, unlike the SDK's; it only stores a result handed to deliverSnapshot.
 */
class Snapshotter {
    var lastResult: Expected<*, *>? = null
        private set

    companion object {
        @JvmStatic
        fun deliverSnapshot(snapshotter: Snapshotter, result: Expected<*, *>) {
            snapshotter.lastResult = result
        }
    }
}

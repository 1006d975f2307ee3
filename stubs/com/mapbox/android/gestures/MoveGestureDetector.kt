// Stand-in for com.mapbox.android.gestures.MoveGestureDetector (mapbox-android-gestures): the
// detector handed to OnMoveListener by the map stand-in's touch handling.
package com.mapbox.android.gestures

import android.content.Context

class MoveGestureDetector(val context: Context)

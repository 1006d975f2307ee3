/*
 * Turns lifecycle events into log lines tagged with the application's simple name; it keeps no
 * state and changes nothing.
 */
package com.rentadex.core.component.application

import android.app.Application
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.core.extension.simpleNameOf

/**
 * Observes the process lifecycle of [application]; it only logs when the app comes to the
 * foreground and leaves it.
 */
class CoreApplicationInitLifecycle(private val application: Application) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // ON_CREATE, ON_RESUME, ON_PAUSE, ON_DESTROY and ON_ANY fall to the empty branch and are
        // ignored.
        when (event) {
            Lifecycle.Event.ON_START -> Log.i(simpleNameOf(application), "foreground")
            Lifecycle.Event.ON_STOP -> Log.i(simpleNameOf(application), "background")
            else -> {}
        }
    }
}

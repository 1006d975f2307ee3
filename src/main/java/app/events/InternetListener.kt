/*
 * A plain callback contract; it holds no state and has no default body.
 */
package app.events

import app.core.extension.ConnectionState

/**
 * Receives the internet connection state each time it changes.
 */
interface InternetListener {
    fun onInternetStatusChanged(internetStatus: ConnectionState)
}

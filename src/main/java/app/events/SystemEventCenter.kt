/*
 * Watches connectivity through a ConnectivityManager.NetworkCallback and publishes connection
 * changes on networkState. Each callback method asks ModuleFactory for the network's transport
 * type and maps it to Idle or Connection. It then emits only when that state differs from the last
 * one this callback produced.
 */
package app.events

import android.app.Application
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.core.extension.ConnectionState
import app.core.extension.ModuleFactory
import app.text.LayerVisibilityUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow

open class SystemEventCenter(private val application: Application) {

    private var internetConnected = false
        private set(value) {
            field = value
        }

    /**
     * Set by the owner once the callback is registered, so it registers only once.
     */
    var isListening = false

    /**
     * Has no replay, so a collector that subscribes late misses states emitted before it started.
     */
    val networkState = MutableSharedFlow<ConnectionState>()


    val networkCallback = ConnectivityCallback(networkState)

    inner class ConnectivityCallback(
        private val statusFlow: MutableSharedFlow<ConnectionState>
    ) : ConnectivityManager.NetworkCallback() {
        // Null until the first update, so the first computed state is always emitted.
        private var lastStatus: ConnectionState? = null

        override fun onAvailable(network: Network) {
            updateInternetStatus(network)
        }

        override fun onCapabilitiesChanged(
            network: Network,
            capabilities: NetworkCapabilities
        ) {
            updateInternetStatus(network)
        }

        override fun onLost(network: Network) {
            updateInternetStatus(network)
        }

        private fun updateInternetStatus(network: Network) {
            val type = ModuleFactory.transportType(application, network)
            // 0 means the network offers no usable transport
            val newStatus = if (type == 0) {
                // For example, if onLost reports a network whose transport lookup yields 0, the
                // state becomes Idle.
                ConnectionState.Idle.INSTANCE
            } else {
                ConnectionState.Connection(type)
            }
            // Drops repeats, such as onCapabilitiesChanged firing again with the same transport.
            if (lastStatus != newStatus) {
                lastStatus = newStatus
                // Launched in its own coroutine because the callback methods are not suspend
                // functions and emit can suspend.
                GlobalScope.launch { statusFlow.emit(newStatus) }
            }
        }
    }

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

}

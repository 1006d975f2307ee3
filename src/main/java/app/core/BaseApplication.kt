/*
 * Sets up process-wide startup when the application is created. It attaches an init observer to
 * the process lifecycle and hooks the general flow bus listener. It then starts connectivity
 * monitoring by registering the center's networkCallback as the default network callback and
 * collecting its networkState in the center's scope.
 */
package app.core

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.ProcessLifecycleOwner
import app.events.ConnectivityHandler
import app.events.CoreGeneralFlowBus
import app.events.InternetListener
import app.events.SystemEventCenter
import com.rentadex.core.component.application.CoreApplicationInitLifecycle
import app.core.extension.ModuleFactory
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class BaseApplication : Application(), InternetListener {
    override fun onCreate() {
        super.onCreate()

        ProcessLifecycleOwner.get().apply {
            lifecycle.addObserver(CoreApplicationInitLifecycle(application = this@BaseApplication))
            // Inside apply, `this` is the ProcessLifecycleOwner, so the bus receives both the
            // application and the process lifecycle owner.
            CoreGeneralFlowBus.initListener(this@BaseApplication, this)

            // Start listening internet connection state
            SystemEventCenter(application = this@BaseApplication).apply {
                // Register only once
                if (!isListening) {
                    isListening = true
                    (this@BaseApplication.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                        .registerDefaultNetworkCallback(networkCallback)
                    // debounce(500L) drops states that are replaced within 500 ms, so a quick drop
                    // and reconnect reaches ConnectivityHandler only as its last state.
                    ModuleFactory.readOnly(networkState)
                        .debounce(500L)
                        .onEach(ConnectivityHandler(null))
                        .launchIn(scope)
                }
            }
        }
    }
}

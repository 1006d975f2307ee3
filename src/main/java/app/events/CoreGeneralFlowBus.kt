/*
 * Relays events from the shared events flow to an InternetListener, keeping only GeneralEvent
 * items and passing each payload on inside the lifecycle owner's lifecycleScope.
 */
package app.events

import androidx.lifecycle.LifecycleOwner
import app.core.extension.ModuleFactory
import androidx.lifecycle.lifecycleScope
import event.ActivityEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach

object CoreGeneralFlowBus {

    /**
     * Has no replay or buffer, so an event emitted while nothing collects is dropped.
     */
    val events = MutableSharedFlow<ActivityEvent>()

    fun initListener(internetListener: InternetListener, lifecycleOwner: LifecycleOwner) {
        val flow = ModuleFactory.readOnly(events)
            .filterIsInstance<GeneralEvent>()

        ModuleFactory.launchIn(flow.onEach { event ->
            internetListener.onInternetStatusChanged(event.payload)
        }, lifecycleOwner.lifecycleScope)
    }

}

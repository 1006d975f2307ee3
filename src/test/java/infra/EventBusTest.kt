/*
 * Checks that events travel from their sources to lifecycle-bound listeners on the main thread.
 * The first test drives the connectivity callback the application registered, and the second
 * publishes on GeneralFlowBus. The third feeds ActivityEventFlow through ActivityEventFilter into
 * the init listener. Delivery is asynchronous, so each step waits with awaitMain before the next,
 * which also fixes the order the assertions expect. Each test ends its owner or cancels its job at
 * the end.
 */
package infra

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.Lifecycle
import app.childcare.ChildcareSimpleData
import app.core.extension.ConnectionState
import app.data.mapper.PreschoolSimple
import app.event.GeneralFlowBus
import app.events.CoreGeneralFlowBus
import app.events.GeneralEvent
import app.events.InternetListener
import app.listener.NoteTabListener
import event.ChildcareSelected
import event.DataDidChange
import event.PreschoolSelected
import event.flow.ActivityEventFilter
import event.flow.ActivityEventFlow
import event.flow.ActivityFlowEvent
import event.flow.CoreActivityFlowInitListener
import event.flow.InitCallback
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class EventBusTest : AppTest() {

    @Test
    fun networkChangesReachTheInternetListenerOncePerState() {
        val app = RuntimeEnvironment.getApplication()
        val owner = TestOwner()
        val received = mutableListOf<ConnectionState>()
        CoreGeneralFlowBus.initListener(internetListener = object : InternetListener {
            override fun onInternetStatusChanged(internetStatus: ConnectionState) {
                received += internetStatus
            }
        }, lifecycleOwner = owner)
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val network = ShadowNetwork.newInstance(7)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // The Wi-Fi capabilities are in place before any callback fires, and the first state
        // recorded is expected to report Wi-Fi.
        shadowOf(manager).setNetworkCapabilities(network, wifi)
        // the callback that the application registered at its start (BaseApplication.onCreate)
        val callback = shadowOf(manager).networkCallbacks.single()
        callback.onAvailable(network)
        awaitMain { received.size == 1 }
        // A capabilities change that keeps the same Wi-Fi state must add nothing, and the final
        // count of 2 proves it.
        callback.onCapabilitiesChanged(network, wifi)
        shadowOf(manager).setNetworkCapabilities(network, null)
        callback.onLost(network)
        awaitMain { received.size == 2 }

        assertEquals(listOf(ConnectionState.Connection(1), ConnectionState.Idle.INSTANCE), received)
        assertEquals("Connection(type=Wifi)", received[0].toString())
        // Moving the owner to DESTROYED ends the listener it scoped.
        owner.registry.currentState = Lifecycle.State.DESTROYED
    }

    @Test
    fun publishedSearchPicksAndDataChangesReachTheListener() {
        val owner = TestOwner()
        val calls = mutableListOf<String>()
        GeneralFlowBus.initListener(object : NoteTabListener {
            override fun onPreschoolSelected(preschool: PreschoolSimple) { calls += "preschool " + preschool.name }
            override fun onChildcareSelected(childcare: ChildcareSimpleData) { calls += "childcare " + childcare.name }
            override fun onRefreshRequested() { calls += "refresh" }
        }, owner)
        val preschool = PreschoolSimple("p1", 0, "Sun", "public", false, 25.0, 121.5, "Taipei", "Da-an", "Road 1", false, true)
        val childcare = ChildcareSimpleData("c1", 0, "Moon", "home", false, 25.0, 121.5, "Taipei", "Da-an", "Road 2", true)

        // Each publish waits for its callback before the next one, so the recorded order is the
        // publish order.
        GeneralFlowBus.publish(PreschoolSelected(preschool))
        awaitMain { calls.size == 1 }
        GeneralFlowBus.publish(ChildcareSelected(childcare))
        awaitMain { calls.size == 2 }
        // DataDidChange.ChildcareNote arrives at the listener as onRefreshRequested.
        GeneralFlowBus.publish(DataDidChange.ChildcareNote)
        awaitMain { calls.size == 3 }

        assertEquals(listOf("preschool Sun", "childcare Moon", "refresh"), calls)
        owner.registry.currentState = Lifecycle.State.DESTROYED
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun activityFlowEventsReachTheCallbackAndOtherEventsDoNot() = runBlocking {
        var ready = 0
        val callback = InitCallback { ready++ }
        // Counting the existing subscribers first lets the wait below recognise this collector
        // among ones left behind by other tests.
        val others = ActivityEventFlow.events.subscriptionCount.value // screens of other tests may listen too
        val job = ActivityEventFilter(ActivityEventFlow.events)
            .onEach(CoreActivityFlowInitListener(callback, null) as suspend (ActivityFlowEvent) -> Unit)
            .launchIn(GlobalScope)
        // Events emitted before the collector subscribes could go unseen, so the test waits for
        // the subscription first.
        awaitMain { ActivityEventFlow.events.subscriptionCount.value == others + 1 }

        // The filter drops the GeneralEvent and passes only the ActivityFlowEvent, so ready ends
        // at exactly 1.
        ActivityEventFlow.events.emit(GeneralEvent(ConnectionState.Idle.INSTANCE))
        ActivityEventFlow.events.emit(ActivityFlowEvent.instance)
        awaitMain { ready == 1 }
        // The collector was launched in GlobalScope, so it has to be cancelled by hand.
        job.cancel()
        assertEquals(1, ready)
    }
}

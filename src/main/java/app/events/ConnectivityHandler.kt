/*
 * Works as a suspend function value: each call wraps the state in a GeneralEvent and suspends in
 * publishEvent until the bus takes it.
 */
package app.events

import app.core.extension.ConnectionState
import kotlin.coroutines.Continuation

/**
 * Publishes each connection state on CoreGeneralFlowBus. The continuation is not used.
 */
class ConnectivityHandler(continuation: Continuation<*>?) : suspend (ConnectionState) -> Unit {
    override suspend fun invoke(state: ConnectionState) {
        publishEvent(GeneralEvent(state))
    }
}

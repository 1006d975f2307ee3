package app.events

import app.core.extension.ConnectionState
import event.ActivityEvent

/**
 * Carries a connection state on CoreGeneralFlowBus.
 */
class GeneralEvent(val payload: ConnectionState) : ActivityEvent()

/*
 * internal limits callers to this module, so code outside it cannot push onto CoreGeneralFlowBus.
 */
package app.events

import event.ActivityEvent

internal suspend fun publishEvent(event: ActivityEvent) {
    // Suspends until every current collector receives it; with no collectors it is dropped.
    CoreGeneralFlowBus.events.emit(event)
}

package app.events

import app.model.ActivityEvent

internal suspend fun PublishCoroutine(event: ActivityEvent) {
    // Suspends until every current collector receives it; with no collectors it is dropped.
    CoreGeneralFlowBus.events.emit(event)
}

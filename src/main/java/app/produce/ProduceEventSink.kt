package app.produce

import kotlinx.coroutines.channels.ProducerScope

/** Sends one Unit into a click flow's channel from Java (trySend is name-mangled there). */
fun emitUnit(scope: ProducerScope<Unit>) {
    scope.trySend(Unit)
}

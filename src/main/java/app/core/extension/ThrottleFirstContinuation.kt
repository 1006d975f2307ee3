package app.core.extension

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Throttle-first: the first emission goes through immediately, then blocks
 * subsequent emissions until [ms] milliseconds have elapsed.
 */
class ThrottleFirstContinuation(
    private val upstream: Flow<Any>,
    private val ms: Long
) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        // Starting at zero lets the first value pass; later values arriving inside the window are
        // dropped, not delayed.
        var lastEmit = 0L
        upstream.collect { value ->
            val now = System.currentTimeMillis()
            if (now - lastEmit >= ms) {
                lastEmit = now
                collector.emit(value)
            }
        }
    }
}

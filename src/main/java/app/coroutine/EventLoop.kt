package app.coroutine

abstract class EventLoop : kotlinx.coroutines.CoroutineDispatcher() {
    /**
     * Use count of this loop.
     * It is incremented in [incrementUseCount] and decremented in [decrementUseCount]
     */
    @JvmField
    var useCount: Long = 0

    /**
     * Set in [incrementUseCount] for a use that is not unconfined.
     * It is used in [decrementUseCount] to call [shutdown] once the count drops to zero.
     */
    @JvmField
    var shutdownRequested = false

    /**
     * Ring buffer of tasks filled by [enqueue] and drained by [processNextEvent].
     */
    @JvmField
    var queue: ArrayDeque<Runnable>? = null

    // Takes the task at the head of the queue, if any, and runs it
    public fun processNextEvent(): Boolean {
        val tasks = queue ?: return false
        // An empty or missing queue yields false, so callers can loop until nothing is left.
        val nextTask = tasks.removeFirstOrNull() ?: return false
        nextTask.run()
        return true
    }

    public fun enqueue(task: Runnable) {
        val tasks = queue ?: ArrayDeque<Runnable>(2).also { queue = it }
        tasks.addLast(task)
    }

    public open fun shutdown() {}

    public fun incrementUseCount(unconfined: Boolean = false) {
        useCount += useCountDelta(unconfined)
        if (!unconfined) shutdownRequested = true
    }

    public fun decrementUseCount(unconfined: Boolean = false) {
        useCount -= useCountDelta(unconfined)
        if (useCount > 0) return
        // Shutdown runs only if a use that was not unconfined was ever registered.
        if (shutdownRequested) shutdown()
    }

    /**
     * Unconfined uses count in the upper 32 bits, e.g. one unconfined and three other uses give
     * 0x1_0000_0003.
     */
    public fun useCountDelta(unconfined: Boolean) =
        if (unconfined) 0x1_0000_0000L else 1L

    /**
     * True while any unconfined use is counted, given fewer than 2^32 other uses.
     */
    public fun isUnconfinedLoopActive(): Boolean = useCount >= useCountDelta(unconfined = true)
}

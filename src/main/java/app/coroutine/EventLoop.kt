package app.coroutine

abstract class EventLoop : jm.y_2() {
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
    var queue: z6.h0_2? = null

    // Takes the task at the head of the queue, if any, and runs it
    public fun processNextEvent(): Boolean {
        val d = queue ?: return false
        val head = d.b
        var polled: Any? = null
        // Head equal to tail means the buffer is empty.
        if (head != d.c) {
            val elements = d.d as Array<Any?>
            polled = elements[head]
            // Clearing the slot keeps the buffer from holding on to a task that has already run.
            elements[head] = null
            // Masking wraps the index, so the array size must stay a power of two; it starts at 2.
            d.b = (head + 1) and (elements.size - 1)
        }
        // An empty or missing queue yields false, so callers can loop until nothing is left.
        val delayedTask = polled as jm.l0_2<*>? ?: return false
        delayedTask.run()
        return true
    }

    public fun enqueue(task: jm.l0_2<*>) {
        val q = queue ?: z6.h0_2(2, null).also { queue = it }
        val elements = q.d as Array<Any?>
        val tail = q.c
        elements[tail] = task
        q.c = (tail + 1) and (elements.size - 1)
        // The buffer is full once the tail reaches the head again
        if (q.c == q.b) q.b()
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
    public fun canErupt(): Boolean = useCount >= useCountDelta(unconfined = true)
}

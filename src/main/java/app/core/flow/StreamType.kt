/*
 * setThrottledClickListener switches on this value to pick the flow operator for each listener.
 */
package app.core.flow

/**
 * How repeated clicks are thinned: DEBOUNCE passes the last click after a quiet period,
 * THROTTLE_FIRST passes the first one and drops the others within the period.
 */
enum class StreamType {
    DEBOUNCE, THROTTLE_FIRST
}

/*
 * Groups callback types; ResultListener is a fun interface, so a Kotlin lambda can implement it.
 */
package provider

/**
 * Listeners of results that arrive later.
 */
interface Listeners {
    /** Told when a result is ready in [ResultHolder]. */
    fun interface ResultListener {
        fun onResultReady(newValue: ResultHolder)
    }
}

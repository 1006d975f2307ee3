/*
 * A one-method callback type that a loader invokes when loading is requested.
 */
package request

/**
 * Something that loads on request.
 */
interface Requester {
    /** Asked to load (or submit) now. */
    fun interface OnLoad {
        fun onLoadRequested()
    }
}

/*
 * Kotlin counterpart of SentinelMarker; @JvmField lets Java read symbol as a plain field.
 */
package app.coroutines.context

/**
 * A unique marker value, compared by identity; prints as `<name>`.
 */
class Symbol(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}

/*
 * A fun interface whose get returns the result as Any?, so it may be null.
 */
package provider

/**
 * Holds a result once it is ready.
 */
fun interface ResultHolder {
    fun get(): Any?
}

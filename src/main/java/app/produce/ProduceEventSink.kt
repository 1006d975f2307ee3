/*
 * Functional interface, so a lambda can receive each click as Unit.
 */
package app.produce

/**
 * Takes the clicks a click listener sends.
 */
fun interface ProduceEventSink {
    fun emit(value: Unit)
}

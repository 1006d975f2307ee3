/*
 * A plain mutable holder whose value stays null until something assigns it.
 */
package components

/**
 * An input whose value is filled in when its result is ready.
 */
class CodedInput {
    var value: Any? = null
}

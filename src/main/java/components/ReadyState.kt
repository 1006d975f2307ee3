/*
 * A plain mutable flag that stays false until something sets it.
 */
package components

/**
 * Whether a component has finished starting.
 */
class ReadyState {
    var ready = false
}

/*
 * Three classes whose declaration order is the tab order, each carrying the label its tab shows.
 */
package app.childcare

/**
 * The childcare classes a fee slip can price, in tab order; title is the tab label. Serializable
 * (as every enum), so a slip tab receives its type in its arguments.
 */
enum class ChildcareClassType(val title: String) {
    FullDay("Full day"),
    HalfDay("Half day"),
    Temporary("Temporary")
}

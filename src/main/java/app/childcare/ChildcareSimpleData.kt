/*
 * Holds one childcare entry as a mutable record: its kind, map coordinates, address parts and
 * status flags.
 */
package app.childcare

data class ChildcareSimpleData(
    var childcareId : String,
    var index: Int,
    var name: String,
    var type: String,
    var quasiPublic: Boolean,
    var latitude: Double,
    var longitude: Double,
    var city: String,
    var township : String,
    var street: String,
    var isActive: Boolean
)

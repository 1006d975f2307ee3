/*
 * A flat, mutable summary of one preschool: its id, index, type, coordinates, address parts, and
 * penalty and active flags.
 */
package app.data.mapper

data class PreschoolSimple(
    var preschoolId: String,
    var index: Int,
    var name: String,
    var type: String,
    var quasiPublic: Boolean,
    var latitude: Double,
    var longitude: Double,
    var city: String,
    var township: String,
    var street: String,
    var hasPenaltyRecord: Boolean,
    var isActive: Boolean,
)

/*
 * Carries one record's identity, address, coordinates, areas, evaluation, safety and staff counts
 * as an immutable value.
 */
package app.childcare

import childcare.types.Ownership

/**
 * As a data class, equality and copy cover every property; only the three areas, the evaluation
 * year and the two safety fields may be null.
 */
data class ChildcareRoomData(
    val id: String,
    val name: String,
    val type: Ownership,
    val quasiPublic: Int,
    val principle: String,
    val city: String,
    val township: String,
    val street: String,
    val latitude: Double,
    val longitude: Double,
    val totalArea: String?,
    val indoorArea: String?,
    val outdoorArea: String?,
    val phone: String,
    val students: Int,
    val evaluationRating: String,
    val evaluationYear: Int?,
    val publicSafety: String?,
    val fireSafety: String?,
    val supervisor: Int,
    val caregiver: Int,
    val doctor: Int,
    val nurse: Int,
    val administrationStaff: Int,
    val chef: Int,
    val otherStaff: Int
)

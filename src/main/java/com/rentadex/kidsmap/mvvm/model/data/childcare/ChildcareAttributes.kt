/*
 * Carries one childcare record's attributes as Moshi reads them from JSON: identity, ownership
 * type, address and coordinates, areas, evaluation and safety notes, and head counts per staff
 * role.
 */
package com.rentadex.kidsmap.mvvm.model.data.childcare

import childcare.types.Ownership
import com.squareup.moshi.Json

/**
 * Only principle, the three area fields, year, the two safety fields and isActive are nullable.
 * The areas and rating stay strings rather than numbers, and type is read into Ownership.
 */
data class ChildcareAttributes(
    @Json(name = "childcare_id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "type") val type: Ownership,
    @Json(name = "quasi_public") val quasiPublic: Boolean,
    @Json(name = "principle") val principle: String?,
    @Json(name = "city") val city: String,
    @Json(name = "township") val township: String,
    @Json(name = "street") val street: String,
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double,
    @Json(name = "total_area") val totalArea: String?,
    @Json(name = "indoor_area") val indoorArea: String?,
    @Json(name = "outdoor_area") val outdoorArea: String?,
    @Json(name = "phone") val phone: String,
    @Json(name = "students") val students: Int,
    @Json(name = "evaluation_rating") val rating: String,
    @Json(name = "evaluation_year") val year: Int?,
    @Json(name = "public_safety") val publicSafety: String?,
    @Json(name = "fire_safety") val fireSafety: String?,
    @Json(name = "supervisor") val supervisor: Int,
    @Json(name = "caregiver") val caregiver: Int,
    @Json(name = "doctor") val doctor: Int,
    @Json(name = "nurse") val nurse: Int,
    @Json(name = "administration_staff") val administrationStaff: Int,
    @Json(name = "chef") val chef: Int,
    @Json(name = "other_staff") val otherStaff: Int,
    @Json(name = "is_active") val isActive: Boolean?,
)

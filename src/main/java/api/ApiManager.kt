/*
 * Creates each Retrofit service interface on first use and keeps it for the manager's life. Kotlin
 * lazy is synchronized by default, so concurrent first reads still create a single instance.
 */
package api

import retrofit2.Retrofit

/**
 * Holds the app's Retrofit, from which the service interfaces are created.
 */
class ApiManager(val retrofit: Retrofit) {
    val strapiApi: StrapiApi by lazy { retrofit.create(StrapiApi::class.java) }

    val preschoolApi: PreschoolApi by lazy { retrofit.create(PreschoolApi::class.java) }

    val childcareApi: ChildcareApi by lazy { retrofit.create(ChildcareApi::class.java) }

    /**
     * These three services are reached through the functions below instead of public properties.
     */
    private val childcareNoteApi by lazy { retrofit.create(ChildcareNoteApi::class.java) }
    private val preschoolNoteApi by lazy { retrofit.create(PreschoolNoteApi::class.java) }
    private val dalteNixApi by lazy { retrofit.create(DalteNixApi::class.java) }

    fun childcareNoteApi(): ChildcareNoteApi = childcareNoteApi

    fun preschoolNoteApi(): PreschoolNoteApi = preschoolNoteApi

    fun dalteNixApi(): DalteNixApi = dalteNixApi
}

package api

import retrofit2.Retrofit

/**
 * Holds the app's Retrofit, from which the service interfaces are created.
 */
class ApiManager(val retrofit: Retrofit)

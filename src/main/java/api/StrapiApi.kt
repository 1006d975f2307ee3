/*
 * getMe needs the caller's authorization header map and a query map. login and register post a
 * body without any header map, and both return the same login body.
 */
package api

import app.api.ApiResponse
import com.rentadex.kidsmap.mvvm.model.data.account.StrapiLoginReqBody
import com.rentadex.kidsmap.mvvm.model.data.account.StrapiLoginResBody
import com.rentadex.kidsmap.mvvm.model.data.account.StrapiRegisterReqBody
import com.rentadex.kidsmap.mvvm.model.data.account.StrapiUserSimpleData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Strapi users and auth; every URL is built by Constants.
 */
interface StrapiApi {
    @GET
    suspend fun getMe(
        @Url url: String,
        @HeaderMap authorization: Map<String, String>,
        @QueryMap queryMap: Map<String, String>
    ): ApiResponse<StrapiUserSimpleData>

    /**
     * Register answers with StrapiLoginResBody too, so a new account is handled the same way as a
     * login.
     */
    @POST
    suspend fun login(@Url url: String, @Body body: StrapiLoginReqBody): ApiResponse<StrapiLoginResBody>

    @POST
    suspend fun register(@Url url: String, @Body body: StrapiRegisterReqBody): ApiResponse<StrapiLoginResBody>
}

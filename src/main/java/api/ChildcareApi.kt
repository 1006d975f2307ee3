/*
 * Each GET takes the full path or URL through @Url, so the caller builds it. The body comes back
 * wrapped in ApiResponse, so HTTP errors arrive as values rather than thrown exceptions.
 */
package api

import app.api.ApiResponse
import com.rentadex.kidsmap.mvvm.model.data.childcare.GetChildcareAttributesResBody
import com.rentadex.kidsmap.mvvm.model.data.childcare.GetChildcareSlipDetailResBody
import com.rentadex.kidsmap.mvvm.model.data.childcare.SearchChildcareAttributesResBody
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Public childcare data: one place, all places for the map, fee slips.
 */
interface ChildcareApi {
    @GET
    suspend fun getChildcareAttributes(@Url key: String): ApiResponse<GetChildcareAttributesResBody>

    @GET
    suspend fun searchChildcareAttributes(@Url key: String): ApiResponse<SearchChildcareAttributesResBody>

    @GET
    suspend fun getChildcareSlipDetail(@Url key: String): ApiResponse<GetChildcareSlipDetailResBody>
}

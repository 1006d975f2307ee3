/*
 * Has the same shape as the childcare service. Each GET takes a path the caller builds through
 * @Url and returns its body wrapped in ApiResponse, so HTTP failures come back as values.
 */
package api

import app.api.ApiResponse
import com.rentadex.kidsmap.mvvm.model.data.preschool.GetPreschoolAttributesResBody
import com.rentadex.kidsmap.mvvm.model.data.preschool.GetPreschoolSlipDetailResBody
import com.rentadex.kidsmap.mvvm.model.data.preschool.SearchPreschoolAttributesResBody
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Public preschool data: one preschool with its penalties, all preschools for the map, fee slips.
 */
interface PreschoolApi {
    @GET
    suspend fun getPreschoolAttributes(@Url attributesKey: String): ApiResponse<GetPreschoolAttributesResBody>

    @GET
    suspend fun searchPreschoolAttributes(@Url key: String): ApiResponse<SearchPreschoolAttributesResBody>

    @GET
    suspend fun getPreschoolSlipDetail(@Url slipKey: String): ApiResponse<GetPreschoolSlipDetailResBody>
}

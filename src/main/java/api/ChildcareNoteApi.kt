/*
 * Notes are read, searched, created and updated at URLs the caller builds. Every call takes the
 * auth headers and the query parameters as maps, so the caller supplies the token and any filters
 * on each request.
 */
package api

import app.api.ApiResponse
import com.rentadex.kidsmap.mvvm.model.data.childcare.note.GetChildcareNoteAttributesResBody
import com.rentadex.kidsmap.mvvm.model.data.childcare.note.SearchChildcareNoteAttributesResBody
import com.rentadex.kidsmap.mvvm.model.data.childcare.note.UpdateChildcareNoteReqBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The user's childcare notes on Strapi (Bearer token headers).
 */
interface ChildcareNoteApi {
    @GET
    suspend fun getNoteAttributes(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @QueryMap params: Map<String, String>
    ): ApiResponse<GetChildcareNoteAttributesResBody>

    @GET
    suspend fun searchNoteAttributes(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @QueryMap params: Map<String, String>
    ): ApiResponse<SearchChildcareNoteAttributesResBody>

    /**
     * Create sends a POST and update a PUT with the same request body type. Both return the
     * single-note body, so a saved note comes back in the same form as a read.
     */
    @POST
    suspend fun createNote(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @QueryMap params: Map<String, String>,
        @Body body: UpdateChildcareNoteReqBody
    ): ApiResponse<GetChildcareNoteAttributesResBody>

    @PUT
    suspend fun updateNote(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @QueryMap params: Map<String, String>,
        @Body body: UpdateChildcareNoteReqBody
    ): ApiResponse<GetChildcareNoteAttributesResBody>
}

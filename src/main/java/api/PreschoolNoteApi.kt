/*
 * Mirrors the childcare note service with preschool body types. Every call takes the auth headers
 * and query parameters as maps, so the caller supplies the token and any filters each time.
 */
package api

import app.api.ApiResponse
import com.rentadex.kidsmap.mvvm.model.data.preschool.note.GetPreschoolNoteAttributesResBody
import com.rentadex.kidsmap.mvvm.model.data.preschool.note.SearchPreschoolNoteAttributesResBody
import com.rentadex.kidsmap.mvvm.model.data.preschool.note.UpdatePreschoolNoteReqBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The user's preschool notes on Strapi (Bearer token headers).
 */
interface PreschoolNoteApi {
    @GET
    suspend fun getNoteAttributes(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @QueryMap params: Map<String, String>
    ): ApiResponse<GetPreschoolNoteAttributesResBody>

    @GET
    suspend fun searchNoteAttributes(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @QueryMap params: Map<String, String>
    ): ApiResponse<SearchPreschoolNoteAttributesResBody>

    /**
     * Create sends a POST and update a PUT with the same body type. Both return the single-note
     * body, so the saved note reads back like a fetched one.
     */
    @POST
    suspend fun createNote(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @QueryMap params: Map<String, String>,
        @Body body: UpdatePreschoolNoteReqBody
    ): ApiResponse<GetPreschoolNoteAttributesResBody>

    @PUT
    suspend fun updateNote(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @QueryMap params: Map<String, String>,
        @Body body: UpdatePreschoolNoteReqBody
    ): ApiResponse<GetPreschoolNoteAttributesResBody>
}

/*
 * Reads the picture-book list and one book's detail, pages through a book's comments, and sends,
 * deletes and reports comments. Every call takes a URL the caller builds and a header map holding
 * the ID token.
 */
package api

import app.api.ApiResponse
import com.rentadex.kidsmap.mvvm.model.data.daltenix.DeletePictureCommentReqBody
import com.rentadex.kidsmap.mvvm.model.data.daltenix.GetAllPictureBooksResBody
import com.rentadex.kidsmap.mvvm.model.data.daltenix.GetDalteNixCommentsResBody
import com.rentadex.kidsmap.mvvm.model.data.daltenix.GetDalteNixDetailResBody
import com.rentadex.kidsmap.mvvm.model.data.daltenix.ReportDalteNixCommentReqBody
import com.rentadex.kidsmap.mvvm.model.data.daltenix.SendDalteNixCommentReqBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Picture books and their comments (Firebase ID token header).
 */
interface DalteNixApi {
    @GET
    suspend fun getAllPictureBooks(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<GetAllPictureBooksResBody>

    @GET
    suspend fun getDalteNixDetail(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): ApiResponse<GetDalteNixDetailResBody>

    /**
     * offset and limit are appended as query parameters, so each page is a separate call with its
     * own window.
     */
    @GET
    suspend fun getDalteNixComments(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Query("offset") offset: Long,
        @Query("limit") limit: Int
    ): ApiResponse<GetDalteNixCommentsResBody>

    /**
     * The write calls answer with Unit, so only whether the ApiResponse is a success or a failure
     * matters, not a body.
     */
    @POST
    suspend fun sendDalteNixComment(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: SendDalteNixCommentReqBody
    ): ApiResponse<Unit>

    /**
     * Deletion is sent as a PATCH carrying a request body, not as a DELETE.
     */
    @PATCH
    suspend fun deleteDalteNixComment(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: DeletePictureCommentReqBody
    ): ApiResponse<Unit>

    @POST
    suspend fun reportDalteNixComment(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: ReportDalteNixCommentReqBody
    ): ApiResponse<Unit>
}

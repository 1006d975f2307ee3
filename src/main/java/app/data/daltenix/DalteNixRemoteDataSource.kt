/*
 * Wraps the remote calls for picture books, a single item's detail and its comments as Kotlin
 * flows that a caller collects. Each request method builds a cold flow: onStart calls emitLoading
 * first, then the body sends the request through manager().dalteNixApi() with a URL from constants
 * and getAuthHeaders(), and the response subtype picks emitResult, emitError or emitMessage. An
 * exception thrown in the body or in onStart reaches catch and goes to emitException instead of
 * ending the collector. Nothing is sent until a caller collects, and each new collection sends a
 * fresh request. Comments are paged through a Pager instead of a single request.
 */
package app.data.daltenix

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.api.ApiFailureError
import app.api.ApiFailureException
import app.api.ApiResponse
import app.core.BaseRepository
import app.model.ReportReason
import app.paging.DalteNixCommentsPagingSource
import app.resource.ApiResource
import com.rentadex.kidsmap.mvvm.model.data.daltenix.DeletePictureCommentReqBody
import com.rentadex.kidsmap.mvvm.model.data.daltenix.GetAllPictureBooksResBody
import com.rentadex.kidsmap.mvvm.model.data.daltenix.GetDalteNixDetailResBody
import com.rentadex.kidsmap.mvvm.model.data.daltenix.DalteNixComment
import com.rentadex.kidsmap.mvvm.model.data.daltenix.ReportDalteNixCommentReqBody
import com.rentadex.kidsmap.mvvm.model.data.daltenix.SendDalteNixCommentReqBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class DalteNixRemoteDataSource : BaseRepository() {
    fun getAllPictureBooks(): Flow<ApiResource<GetAllPictureBooksResBody>> {
        return flow<ApiResource<GetAllPictureBooksResBody>> {
            val response = manager().dalteNixApi().getAllPictureBooks(
                constants.pictureBooksUrl(),
                getAuthHeaders()
            )
            // The when is a statement, so it needs no else branch; the same three-way split on the
            // response type repeats in every request method below.
            when (response) {
                is ApiResponse.Success -> emitResult(response)
                is ApiFailureError -> emitError(response)
                is ApiFailureException -> emitMessage(response)
            }
        }.onStart {
            emitLoading()
        }.catch {
            emitException(it)
        }.flowOn(Dispatchers.IO)
    }

    fun getDalteNixComments(
        id: String
    ): Flow<PagingData<DalteNixComment>> {
        // pageSize and initialLoadSize are both 50, so the first load is one page instead of
        // Paging's default of three page sizes (150). With placeholders off, the list counts only
        // loaded items. The factory lambda builds a new DalteNixCommentsPagingSource on each call,
        // because Paging needs a fresh source after every invalidation, such as a refresh.
        return Pager(
            config = PagingConfig(pageSize = 50, enablePlaceholders = false, initialLoadSize = 50),
            pagingSourceFactory = {
                DalteNixCommentsPagingSource(
                    dalteNixId = id
                )
            }
        ).flow
    }

    fun getDalteNixDetail(
        id: String
    ): Flow<ApiResource<GetDalteNixDetailResBody>> {
        // This follows the same loading, request and result steps as getAllPictureBooks, with the
        // id placed in the URL by constants.dalteNixDetailUrl.
        return flow<ApiResource<GetDalteNixDetailResBody>> {
            val response = manager().dalteNixApi().getDalteNixDetail(
                constants.dalteNixDetailUrl(id),
                getAuthHeaders()
            )
            when (response) {
                is ApiResponse.Success -> emitResult(response)
                is ApiFailureError -> emitError(response)
                is ApiFailureException -> emitMessage(response)
            }
        }.onStart {
            emitLoading()
        }.catch {
            emitException(it)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * This always calls deleteDalteNixComment, whether isDeleted is true or false, so one endpoint
     * serves both values of the flag.
     */
    fun patchDalteNixComment(
        id: String, commentId: String, isDeleted: Boolean
    ): Flow<ApiResource<Unit>> {
        return flow<ApiResource<Unit>> {
            // The flag goes in the body as is_deleted. The URL carries both the book id and the
            // comment id.
            val response = manager().dalteNixApi().deleteDalteNixComment(
                constants.patchDalteNixCommentUrl(
                    dalteNixId = id,
                    commentId = commentId,
                ),
                getAuthHeaders(),
                DeletePictureCommentReqBody(isDeleted = isDeleted)
            )
            when (response) {
                is ApiResponse.Success -> emitResult(response)
                is ApiFailureError -> emitError(response)
                is ApiFailureException -> emitMessage(response)
            }
        }.onStart {
            emitLoading()
        }.catch {
            emitException(it)
        }.flowOn(Dispatchers.IO)
    }

    fun reportDalteNixComment(
        id: String, commentId: String, reason: ReportReason
    ): Flow<ApiResource<Unit>> {
        return flow<ApiResource<Unit>> {
            // Unlike the patch call, this URL carries no ids: the book id, the comment id and the
            // reason all travel in the body. The reason is sent as whatever reason.toString()
            // returns.
            val response = manager().dalteNixApi().reportDalteNixComment(
                constants.reportDalteNixCommentUrl(),
                getAuthHeaders(),
                ReportDalteNixCommentReqBody(
                    reason = reason.toString(),
                    dalteNixId = id,
                    commentId = commentId
                )
            )
            when (response) {
                is ApiResponse.Success -> emitResult(response)
                is ApiFailureError -> emitError(response)
                is ApiFailureException -> emitMessage(response)
            }
        }.onStart {
            emitLoading()
        }.catch {
            emitException(it)
        }.flowOn(Dispatchers.IO)
    }

    fun sendDalteNixComment(
        id: String, message: String
    ): Flow<ApiResource<Unit>> {
        return flow<ApiResource<Unit>> {
            // Only the book id goes into the URL, and the body holds the message text exactly as
            // the caller passed it.
            val response = manager().dalteNixApi().sendDalteNixComment(
                constants.dalteNixCommentsUrl(id),
                getAuthHeaders(),
                SendDalteNixCommentReqBody(message = message)
            )
            when (response) {
                is ApiResponse.Success -> emitResult(response)
                is ApiFailureError -> emitError(response)
                is ApiFailureException -> emitMessage(response)
            }
        }.onStart {
            emitLoading()
        }.catch {
            emitException(it)
        }.flowOn(Dispatchers.IO)
    }
}

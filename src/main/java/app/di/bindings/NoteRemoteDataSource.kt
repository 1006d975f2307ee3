/*
 * Exposes the childcare and preschool note endpoints as cold Kotlin flows. Each flow emits a
 * loading state, makes one or two REST calls through apiManager with Strapi auth headers, and
 * turns the response into a result, error or message emission. Deletes are soft: they send an
 * update that sets isDeleted, which is why every search filters on is_deleted false. Creation
 * first searches the signed-in user's notes, returns an existing note for the same facility
 * instead of adding another, and applies a note limit to non-premium users. Successful writes
 * publish a DataDidChange event on GeneralFlowBus before the result is emitted, and flowOn moves
 * all work onto Dispatchers.IO once a flow is collected.
 */
package app.di.bindings

import app.api.ApiFailureError
import app.api.ApiFailureException
import app.api.ApiResponse
import billing.BillingCenter
import com.rentadex.kidsmap.mvvm.model.data.childcare.note.GetChildcareNoteAttributesResBody
import com.rentadex.kidsmap.mvvm.model.data.childcare.note.SearchChildcareNoteAttributesResBody
import com.rentadex.kidsmap.mvvm.model.data.childcare.note.UpdateChildcareNoteReqBody
import com.rentadex.kidsmap.mvvm.model.data.preschool.note.GetPreschoolNoteAttributesResBody
import com.rentadex.kidsmap.mvvm.model.data.preschool.note.SearchPreschoolNoteAttributesResBody
import com.rentadex.kidsmap.mvvm.model.data.preschool.note.UpdatePreschoolNoteReqBody
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import app.core.BaseRepository
import event.DataDidChange
import app.event.GeneralFlowBus
import extension.emitApiError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import org.koin.core.component.inject
import app.resource.ApiResource
import app.api.bodyOrNull
import strapi.StrapiManager

/**
 * Inherits apiManager, constants and the emit helpers from BaseRepository; the Koin inject calls
 * below need that base to be a KoinComponent.
 */
class NoteRemoteDataSource : BaseRepository() {
    /**
     * Resolved lazily by Koin on first access; getAuthHeaders is called again for every request
     * rather than cached here.
     */
    private val strapiManager by inject<StrapiManager>()
    /**
     * Only the two create methods read it, to decide whether the note limit applies.
     */
    private val billingCenter by inject<BillingCenter>()

    fun getChildcareNote(
        index: Int
    ): Flow<ApiResource<GetChildcareNoteAttributesResBody>> {

        // The builder body runs only when the flow is collected, and again on every new
        // collection, so each collector triggers its own request.
        return flow<ApiResource<GetChildcareNoteAttributesResBody>> {
            // populate=* asks Strapi to include the note's first-level relations in the response
            // body.
            val params = mapOf(
                "populate" to "*"
            )

            // constants.childcareNotePath turns the index into the single-note path that
            // updateChildcareNote and deleteChildcareNote also target.
            val apiResponse = apiManager.childcareNoteApi().getNoteAttributes(
                constants.childcareNotePath(index),
                strapiManager.getAuthHeaders(),
                params
            )
            // Used as a statement, so each branch emits at most once: a success goes to
            // emitResult, an ApiFailureError to emitError and an ApiFailureException to
            // emitMessage.
            when (apiResponse) {
                is ApiResponse.Success -> {
                    emitResult(apiResponse)
                }
                is ApiFailureError -> {
                    emitError(apiResponse)
                }
                is ApiFailureException -> {
                    emitMessage(apiResponse)
                }
            }
        }.onStart {
            // onStart emits loading before anything from the body, so collectors see loading
            // first; this flow has no catch, so an exception thrown in the body reaches the
            // collector.
            emitLoading()
        }.flowOn(Dispatchers.IO)
    }

    fun getMyChildcareNotes(): Flow<ApiResource<SearchChildcareNoteAttributesResBody>> {

        return flow<ApiResource<SearchChildcareNoteAttributesResBody>> {
            // The escaped \$ keeps Kotlin from reading $eq as a string template, giving Strapi's
            // filters[field][$eq] syntax; results are limited to live notes whose user username
            // equals the current Firebase uid.
            val params = mapOf(
                "populate" to "*",
                "filters[is_deleted][\$eq]" to "false",
                "filters[user][username][\$eq]" to Firebase.auth.currentUser?.uid.orEmpty(),
            )

            val apiResponse = apiManager.childcareNoteApi().searchNoteAttributes(
                constants.childcareNotesPath(),
                strapiManager.getAuthHeaders(),
                params
            )
            when (apiResponse) {
                is ApiResponse.Success -> {
                    emitResult(apiResponse)
                }
                is ApiFailureError -> {
                    emitError(apiResponse)
                }
                is ApiFailureException -> {
                    emitMessage(apiResponse)
                }
            }
        }.onStart {
            emitLoading()
        }.flowOn(Dispatchers.IO)
    }

    fun createChildcareNote(
        data: UpdateChildcareNoteReqBody.Data
    ): Flow<ApiResource<GetChildcareNoteAttributesResBody>> {

        return flow<ApiResource<GetChildcareNoteAttributesResBody>> {
            // Kept apart from searchParams because the create call only needs relations populated,
            // not the ownership filters.
            val responseParams = mapOf("populate" to "*")

            val searchParams = mapOf(
                "populate" to "*",
                "filters[is_deleted][\$eq]" to "false",
                "filters[user][username][\$eq]" to Firebase.auth.currentUser?.uid.orEmpty(),
            )

            // This search runs before any write, and its result drives both the duplicate check
            // and the limit count.
            val searchApiResponse = apiManager.childcareNoteApi().searchNoteAttributes(
                constants.childcareNotesPath(),
                strapiManager.getAuthHeaders(),
                searchParams
            )

            // When bodyOrNull gives null, orEmpty turns it into an empty list, so isExists is
            // false, myCount is 0 and the flow goes on to create the note.
            val searchResponseBody = searchApiResponse.bodyOrNull<SearchChildcareNoteAttributesResBody>()
            // A match means the user already has a live note for this childcare, compared by the
            // related childcare record's id.
            val isExists = searchResponseBody?.data.orEmpty().any { it.attributes.childcare.data.id == data.childcareIndex }
            // Counts every live childcare note of the user, not only those for this childcare;
            // preschool notes are counted separately in createPreschoolNote.
            val myCount = searchResponseBody?.data.orEmpty().count()

            // Checked before the limit, so an existing note is still returned at the limit: with
            // three notes, one of them for data.childcareIndex, the caller gets that note rather
            // than error 4001.
            if (isExists) {
                GeneralFlowBus.publish(DataDidChange.ChildcareNote)
                // first uses the same predicate that made isExists true, so it always finds a
                // match, and the wrapper carries only that note as data.
                emitData(
                    GetChildcareNoteAttributesResBody(
                        data = searchResponseBody?.data.orEmpty().first { it.attributes.childcare.data.id == data.childcareIndex }
                    )
                )
                // Ends the builder here, so createNote is never called for a duplicate.
                return@flow
            }
            // Non-premium users are limited to three notes
            if (billingCenter.isPremiumUser().not() && myCount >= 3) {
                // Example: a free user with two live notes has myCount 2 and proceeds; with three,
                // 3 >= 3 emits code 4001 with an empty message and no request is sent.
                callOnError(4001, "")
                return@flow
            }

            // responseParams makes the POST return the new note with its relations populated,
            // matching the shape of the duplicate branch.
            val apiResponse = apiManager.childcareNoteApi().createNote(
                constants.childcareNotesPath(),
                strapiManager.getAuthHeaders(),
                responseParams,
                UpdateChildcareNoteReqBody(
                    data = data
                )
            )
            when (apiResponse) {
                is ApiResponse.Success -> {
                    // Published only on success, and before emitResult hands the body to this
                    // collector.
                    GeneralFlowBus.publish(DataDidChange.ChildcareNote)
                    emitResult(apiResponse)
                }
                is ApiFailureError -> {
                    emitError(apiResponse)
                }
                is ApiFailureException -> {
                    emitMessage(apiResponse)
                }
            }
        }.onStart {
            // Unlike the read and delete flows, this one has catch after onStart, so an exception
            // from the search, the billing check or the create call becomes an emitException
            // emission and the flow completes normally.
            emitLoading()
        }.catch { e ->
            emitException(e)
        }.flowOn(Dispatchers.IO)
    }

    fun updateChildcareNote(
        index: Int,
        data: UpdateChildcareNoteReqBody.Data
    ): Flow<ApiResource<GetChildcareNoteAttributesResBody>> {

        return flow<ApiResource<GetChildcareNoteAttributesResBody>> {
            val params = mapOf(
                "populate" to "*"
            )

            // Sends the whole data object as the update body to the same single-note path that
            // getChildcareNote reads.
            val apiResponse = apiManager.childcareNoteApi().updateNote(
                constants.childcareNotePath(index),
                strapiManager.getAuthHeaders(),
                params,
                UpdateChildcareNoteReqBody(
                    data = data
                )
            )
            when (apiResponse) {
                is ApiResponse.Success -> {
                    GeneralFlowBus.publish(DataDidChange.ChildcareNote)
                    emitResult(apiResponse)
                }
                is ApiFailureError -> {
                    emitError(apiResponse)
                }
                is ApiFailureException -> {
                    emitMessage(apiResponse)
                }
            }
        }.onStart {
            emitLoading()
        }.catch { e ->
            emitException(e)
        }.flowOn(Dispatchers.IO)
    }

    fun deleteChildcareNote(
        index: Int
    ): Flow<ApiResource<GetChildcareNoteAttributesResBody>> {

        return flow<ApiResource<GetChildcareNoteAttributesResBody>> {
            val params = mapOf(
                "populate" to "*"
            )

            // A soft delete: an update that sets isDeleted to true, so the record stays on the
            // server and the is_deleted filter in the searches hides it.
            val apiResponse = apiManager.childcareNoteApi().updateNote(
                constants.childcareNotePath(index),
                strapiManager.getAuthHeaders(),
                params,
                UpdateChildcareNoteReqBody(
                    data = UpdateChildcareNoteReqBody.Data(
                        isDeleted = true
                    )
                )
            )
            when (apiResponse) {
                is ApiResponse.Success -> {
                    GeneralFlowBus.publish(DataDidChange.ChildcareNote)
                    emitResult(apiResponse)
                }
                is ApiFailureError -> {
                    emitError(apiResponse)
                }
                is ApiFailureException -> {
                    emitMessage(apiResponse)
                }
            }
        }.onStart {
            // No catch here either, so an exception from the request or the header lookup
            // propagates to the collector.
            emitLoading()
        }.flowOn(Dispatchers.IO)
    }

    fun getPreschoolNote(
        index: Int
    ): Flow<ApiResource<GetPreschoolNoteAttributesResBody>> {

        return flow<ApiResource<GetPreschoolNoteAttributesResBody>> {

            val params = mapOf(
                "populate" to "*"
            )

            // Mirrors getChildcareNote, but through preschoolNoteApi and the preschool single-note
            // path.
            val apiResponse = apiManager.preschoolNoteApi().getNoteAttributes(
                constants.preschoolNotePath(index),
                strapiManager.getAuthHeaders(),
                params
            )
            when (apiResponse) {
                is ApiResponse.Success -> {
                    emitResult(apiResponse)
                }
                is ApiFailureError -> {
                    emitError(apiResponse)
                }
                is ApiFailureException -> {
                    emitMessage(apiResponse)
                }
            }
        }.onStart {
            emitLoading()
        }.flowOn(Dispatchers.IO)
    }

    fun getMyPreschoolNotes(): Flow<ApiResource<SearchPreschoolNoteAttributesResBody>> {

        return flow<ApiResource<SearchPreschoolNoteAttributesResBody>> {

            // Same ownership and soft-delete filters as the childcare search, applied to preschool
            // notes.
            val params = mapOf(
                "populate" to "*",
                "filters[is_deleted][\$eq]" to "false",
                "filters[user][username][\$eq]" to Firebase.auth.currentUser?.uid.orEmpty(),
            )

            val apiResponse = apiManager.preschoolNoteApi().searchNoteAttributes(
                constants.preschoolNotesPath(),
                strapiManager.getAuthHeaders(),
                params
            )
            when (apiResponse) {
                is ApiResponse.Success -> {
                    emitResult(apiResponse)
                }
                is ApiFailureError -> {
                    emitError(apiResponse)
                }
                is ApiFailureException -> {
                    emitMessage(apiResponse)
                }
            }
        }.onStart {
            emitLoading()
        }.flowOn(Dispatchers.IO)
    }

    fun createPreschoolNote(
        data: UpdatePreschoolNoteReqBody.Data
    ): Flow<ApiResource<GetPreschoolNoteAttributesResBody>> {

        return flow<ApiResource<GetPreschoolNoteAttributesResBody>> {

            val responseParams = mapOf(
                "populate" to "*"
            )

            val searchParams = mapOf(
                "populate" to "*",
                "filters[is_deleted][\$eq]" to "false",
                "filters[user][username][\$eq]" to Firebase.auth.currentUser?.uid.orEmpty(),
            )

            // As in createChildcareNote, this search decides both the duplicate check and the
            // limit count before anything is written.
            val searchApiResponse = apiManager.preschoolNoteApi().searchNoteAttributes(
                constants.preschoolNotesPath(),
                strapiManager.getAuthHeaders(),
                searchParams
            )

            val searchResponseBody = searchApiResponse.bodyOrNull<SearchPreschoolNoteAttributesResBody>()
            // Matches on the related preschool record's id against data.preschoolIndex.
            val isExists = searchResponseBody?.data.orEmpty().any { it.attributes.preschool.data.id == data.preschoolIndex }
            val myCount = searchResponseBody?.data.orEmpty().count()

            // An existing note for this preschool is returned before the limit is checked, so
            // reopening a note never fails with 4001.
            if (isExists) {
                GeneralFlowBus.publish(DataDidChange.ChildcareNote)
                emitData(
                    GetPreschoolNoteAttributesResBody(
                        data = searchResponseBody?.data.orEmpty().first { it.attributes.preschool.data.id == data.preschoolIndex }
                    )
                )
                return@flow
            }
            // Non-premium users are limited to three notes
            if (billingCenter.isPremiumUser().not() && myCount >= 3) {
                // Counts preschool notes only: a free user with three preschool notes and no
                // childcare notes is still blocked from a fourth preschool note.
                callOnError(4001, "")
                return@flow
            }

            val apiResponse = apiManager.preschoolNoteApi().createNote(
                constants.preschoolNotesPath(),
                strapiManager.getAuthHeaders(),
                responseParams,
                UpdatePreschoolNoteReqBody(
                    data = data
                )
            )
            when (apiResponse) {
                is ApiResponse.Success -> {
                    GeneralFlowBus.publish(DataDidChange.ChildcareNote)
                    emitResult(apiResponse)
                }
                is ApiFailureError -> {
                    emitError(apiResponse)
                }
                is ApiFailureException -> {
                    emitMessage(apiResponse)
                }
            }
        }.onStart {
            emitLoading()
        }.catch { e ->
            emitException(e)
        }.flowOn(Dispatchers.IO)
    }

    fun updatePreschoolNote(
        index: Int,
        data: UpdatePreschoolNoteReqBody.Data
    ): Flow<ApiResource<GetPreschoolNoteAttributesResBody>> {

        return flow<ApiResource<GetPreschoolNoteAttributesResBody>> {

            val params = mapOf(
                "populate" to "*"
            )

            // Data is passed positionally as UpdatePreschoolNoteReqBody's first argument, the same
            // body the create call sends.
            val apiResponse = apiManager.preschoolNoteApi().updateNote(
                constants.preschoolNotePath(index),
                strapiManager.getAuthHeaders(),
                params,
                UpdatePreschoolNoteReqBody(
                    data
                )
            )

            when (apiResponse) {
                is ApiResponse.Success -> {
                    GeneralFlowBus.publish(DataDidChange.ChildcareNote)
                    emitResult(apiResponse)
                }
                is ApiFailureError -> {
                    emitError(apiResponse)
                }
                is ApiFailureException -> {
                    emitMessage(apiResponse)
                }
            }
        }.onStart {
            emitLoading()
        }.catch { e ->
            emitException(e)
        }.flowOn(Dispatchers.IO)
    }

    fun deletePreschoolNote(
        index: Int
    ): Flow<ApiResource<GetPreschoolNoteAttributesResBody>> {

        return flow<ApiResource<GetPreschoolNoteAttributesResBody>> {

            val params = mapOf(
                "populate" to "*"
            )

            // A soft delete like deleteChildcareNote, sending an update that sets isDeleted to
            // true on the preschool note.
            val apiResponse = apiManager.preschoolNoteApi().updateNote(
                constants.preschoolNotePath(index),
                strapiManager.getAuthHeaders(),
                params,
                UpdatePreschoolNoteReqBody(
                    data = UpdatePreschoolNoteReqBody.Data(
                        isDeleted = true
                    )
                )
            )
            when (apiResponse) {
                is ApiResponse.Success -> {
                    GeneralFlowBus.publish(DataDidChange.ChildcareNote)
                    emitResult(apiResponse)
                }
                is ApiFailureError -> {
                    emitError(apiResponse)
                }
                is ApiFailureException -> {
                    emitMessage(apiResponse)
                }
            }
        }.onStart {
            // Loading is emitted first; with no catch, failures thrown in the body surface to the
            // collector.
            emitLoading()
        }.flowOn(Dispatchers.IO)
    }

    // Emits an error resource carrying the given code and message
    private suspend fun <T> FlowCollector<ApiResource<T>>.callOnError(code: Int, message: String) {
        // Delegates to the emitApiError extension on the collector; the create methods call it
        // with code 4001 when the note limit is reached.
        emitApiError(code, message)
    }
}

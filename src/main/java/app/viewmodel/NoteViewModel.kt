/*
 * The shared view model for the note screens. Each request function either launches in
 * viewModelScope or, for the suspend ones, runs in the caller's coroutine, and passes this view
 * model to a top-level request function. The mediators merge several result holders for the
 * preschool note screen. The alias properties return the same holder objects under other names.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.mapper.PreschoolSimple
import app.resource.ApiResource
import com.rentadex.kidsmap.mvvm.model.data.account.StrapiLoginResBody
import com.rentadex.kidsmap.mvvm.model.data.account.StrapiRegisterReqBody
import com.rentadex.kidsmap.mvvm.model.data.childcare.note.GetChildcareNoteAttributesResBody
import com.rentadex.kidsmap.mvvm.model.data.childcare.note.SearchChildcareNoteAttributesResBody
import com.rentadex.kidsmap.mvvm.model.data.childcare.note.UpdateChildcareNoteReqBody
import com.rentadex.kidsmap.mvvm.model.data.preschool.note.GetPreschoolNoteAttributesResBody
import com.rentadex.kidsmap.mvvm.model.data.preschool.note.SearchPreschoolNoteAttributesResBody
import com.rentadex.kidsmap.mvvm.model.data.preschool.note.UpdatePreschoolNoteReqBody
import koin.KoinViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import notes.NoteRepository
import org.koin.core.component.inject

/**
 * The user's notes: each request's states land in its result holder (see the *Coroutine files).
 */
class NoteViewModel : KoinViewModel() {
    /**
     * Resolved lazily through inject the first time it is used.
     */
    val repository: NoteRepository by inject()

    val childcareNoteResult = MutableLiveData<ApiResource<GetChildcareNoteAttributesResBody>>()
    val preschoolNoteResult = MutableLiveData<ApiResource<GetPreschoolNoteAttributesResBody>>()
    val myChildcareNotesResult = MutableLiveData<ApiResource<SearchChildcareNoteAttributesResBody>>()
    val myPreschoolNotesResult = MutableLiveData<ApiResource<SearchPreschoolNoteAttributesResBody>>()
    val createChildcareNoteResult = MutableLiveData<ApiResource<GetChildcareNoteAttributesResBody>>()
    val createPreschoolNoteResult = MutableLiveData<ApiResource<GetPreschoolNoteAttributesResBody>>()
    val updateChildcareNoteResult = MutableLiveData<ApiResource<GetChildcareNoteAttributesResBody>>()
    val updatePreschoolNoteResult = MutableLiveData<ApiResource<GetPreschoolNoteAttributesResBody>>()
    val deleteChildcareNoteResult = MutableLiveData<ApiResource<GetChildcareNoteAttributesResBody>>()
    val deletePreschoolNoteResult = MutableLiveData<ApiResource<GetPreschoolNoteAttributesResBody>>()
    val registerOrLoginResult = MutableLiveData<ApiResource<StrapiLoginResBody>>()

    // The preschool picked on the map for a new note
    val selectedPreschool = MutableLiveData<PreschoolSimple>()

    // The note each note screen shows
    var childcareNoteData: GetChildcareNoteAttributesResBody.Data? = null
    var preschoolNoteData: GetPreschoolNoteAttributesResBody.Data? = null

    // Asks the preschool note screen to reload
    val noteSyncFlow = MutableSharedFlow<Unit>()

    // The preschool note screen's view of its three requests
    val getPreschoolNoteSuccess: LiveData<GetPreschoolNoteAttributesResBody.Data> =
        MediatorLiveData<GetPreschoolNoteAttributesResBody.Data>().apply {
            // Loading and Error states are skipped, so this holds the inner data of the last
            // successful fetch.
            addSource(preschoolNoteResult) { if (it is ApiResource.Success) value = it.data.data }
        }
    val multiTaskFailure: LiveData<ApiResource.Error<GetPreschoolNoteAttributesResBody>> =
        MediatorLiveData<ApiResource.Error<GetPreschoolNoteAttributesResBody>>().apply {
            // Errors from fetching, updating and deleting a preschool note all land in one holder,
            // so the screen sees whichever failed last. Like every mediator, it only forwards
            // while it is observed.
            for (source in listOf(preschoolNoteResult, updatePreschoolNoteResult, deletePreschoolNoteResult)) {
                addSource(source) { if (it is ApiResource.Error) value = it }
            }
        }
    val taskSuccess: LiveData<GetPreschoolNoteAttributesResBody> =
        MediatorLiveData<GetPreschoolNoteAttributesResBody>().apply {
            for (source in listOf(updatePreschoolNoteResult, deletePreschoolNoteResult)) {
                // Unlike getPreschoolNoteSuccess, this keeps the whole response body instead of
                // its inner data, and it ignores the fetch result.
                addSource(source) { if (it is ApiResource.Success) value = it.data }
            }
        }

    /**
     * These three suspend functions run in the caller's coroutine instead of viewModelScope, so
     * cancelling the caller cancels the request.
     */
    suspend fun registerOrLogin(body: StrapiRegisterReqBody) = registerOrLoginCoroutine(this, body)

    suspend fun getMyChildcareNotes() = getMyChildcareNotesCoroutine(this)

    suspend fun getMyPreschoolNotes() = getMyPreschoolNotesCoroutine(this)

    /**
     * Each call starts a new job, so repeated calls can run side by side and finish in any order.
     */
    fun getChildcareNote(index: Int) = viewModelScope.launch { getChildcareNoteCoroutine(this@NoteViewModel, index) }

    fun getPreschoolNote(index: Int) = viewModelScope.launch { getPreschoolNoteCoroutine(this@NoteViewModel, index) }

    fun createChildcareNote(data: UpdateChildcareNoteReqBody.Data) =
        viewModelScope.launch { createChildcareNoteCoroutine(this@NoteViewModel, data) }

    fun createPreschoolNote(data: UpdatePreschoolNoteReqBody.Data) =
        viewModelScope.launch { createPreschoolNoteCoroutine(this@NoteViewModel, data) }

    fun updateChildcareNote(index: Int, data: UpdateChildcareNoteReqBody.Data) =
        viewModelScope.launch { updateChildcareNoteCoroutine(this@NoteViewModel, index, data) }

    fun updatePreschoolNote(index: Int, data: UpdatePreschoolNoteReqBody.Data) =
        viewModelScope.launch { updatePreschoolNoteCoroutine(this@NoteViewModel, index, data) }

    fun deleteChildcareNote(index: Int) = viewModelScope.launch { deleteChildcareNoteCoroutine(this@NoteViewModel, index) }

    fun deletePreschoolNote(index: Int) = viewModelScope.launch { deletePreschoolNoteCoroutine(this@NoteViewModel, index) }

    // The note creation under the names the detail dialogs use
    val createNoteResult get() = createPreschoolNoteResult
    /**
     * Note the split: createNoteResult returns the preschool holder, while onSuccessCreate and
     * launchCreate use the childcare one.
     */
    val onSuccessCreate get() = createChildcareNoteResult
    fun launchCreate(data: UpdateChildcareNoteReqBody.Data) = createChildcareNote(data)

    // The note tab's name for the user's childcare notes
    val childcareNotes get() = myChildcareNotesResult
}

/** The collectors' names for the note bodies the repository returns. */
typealias ChildcareNote = GetChildcareNoteAttributesResBody
/**
 * Both aliases name the same types as their targets, so values pass between the names without
 * conversion.
 */
typealias PreschoolNote = GetPreschoolNoteAttributesResBody

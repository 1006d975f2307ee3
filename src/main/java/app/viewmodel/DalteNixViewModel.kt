/*
 * Picture-book screens share this view model. Each request runs in viewModelScope and puts its
 * ApiResource states into a LiveData, and the observer getters adapt those holders for the detail
 * screen. Comments are the exception: they come back as a paging Flow straight from the repository
 * and are not held here.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.daltenix.DalteNixRepository
import app.resource.ApiResource
import com.rentadex.kidsmap.mvvm.model.data.daltenix.DalteNixComment
import com.rentadex.kidsmap.mvvm.model.data.daltenix.DalteNixData
import com.rentadex.kidsmap.mvvm.model.data.daltenix.GetAllPictureBooksResBody
import com.rentadex.kidsmap.mvvm.model.data.daltenix.GetDalteNixDetailResBody
import koin.KoinViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/**
 * Picture books: the list, one book, its paged comments and the comment actions.
 */
class DalteNixViewModel : KoinViewModel() {
    val repository: DalteNixRepository by inject()

    // The picture-book list of the home tab
    val pictureBooksResult = MutableLiveData<ApiResource<GetAllPictureBooksResBody>>()
    val dalteNixDetail = MutableLiveData<ApiResource<GetDalteNixDetailResBody>>()
    val patchCommentResult = MutableLiveData<ApiResource<Unit>>()
    val reportCommentResult = MutableLiveData<ApiResource<Unit>>()
    val sendCommentResult = MutableLiveData<ApiResource<Unit>>()

    fun loadPictureBooks() = viewModelScope.launch {
        // viewModelScope runs on the main dispatcher, so setting value from inside collect is
        // allowed.
        repository.getAllPictureBooks().collect { pictureBooksResult.value = it }
    }

    fun getDalteNix(id: String) = viewModelScope.launch { DalteNixDetailCollector(this@DalteNixViewModel, id).collect() }

    fun getDalteNixComments(id: String): Flow<PagingData<DalteNixComment>> = repository.getDalteNixComments(id)

    fun addDalteNixComment(id: String, text: String) =
        viewModelScope.launch { SendDalteNixCommentCollector(this@DalteNixViewModel, id, text).collect() }

    // The detail screen's observers: the book itself, the comment patch and report results, an
    // add-to-routine result (no request of this app sets it) and the sent comment
    fun getDalteNixPendingDetailObserver(): LiveData<ApiResource<DalteNixData>> =
        Transformations.map(dalteNixDetail) {
            // Unwraps a successful detail body to its inner data and copies the error code and
            // message. Each call of this getter builds a new mapped LiveData.
            when (it) {
                is ApiResource.Loading -> ApiResource.Loading()
                is ApiResource.Success -> ApiResource.Success(it.data.data)
                is ApiResource.Error -> ApiResource.Error(it.code, it.message)
            }
        }

    /**
     * Builds a new mediator on each call. It forwards whichever of the patch and report results
     * changed last, but only while it has an active observer.
     */
    fun getDalteNixApiErrorsObserver(): LiveData<ApiResource<Unit>> = MediatorLiveData<ApiResource<Unit>>().apply {
        addSource(patchCommentResult) { value = it }
        addSource(reportCommentResult) { value = it }
    }

    private val addToRoutineResult = MutableLiveData<ApiResource<Unit>>()

    /**
     * Returned as read-only LiveData, so observers cannot set it.
     */
    fun getDalteNixPendingAddToRoutineObserver(): LiveData<ApiResource<Unit>> = addToRoutineResult

    fun getDalteNixPendingAddCommentObserver(): LiveData<ApiResource<Unit>> = sendCommentResult
}

/*
 * Tracks one preschool's detail request as a StateFlow and keeps its loaded PreschoolData.
 * preschoolDetail starts the request in viewModelScope, which cancels it when the view model is
 * cleared.
 */
package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.resource.ApiResource
import com.rentadex.kidsmap.mvvm.model.data.preschool.GetPreschoolDetailResBody
import com.rentadex.kidsmap.mvvm.model.data.preschool.PreschoolData
import koin.KoinViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import preschoolrepository.PreschoolRepository

/**
 * One preschool: its detail request and the loaded data.
 */
class PreschoolViewModel : KoinViewModel() {
    /**
     * Resolved from Koin on first access, not when the view model is built.
     */
    val repository: PreschoolRepository by inject()

    /**
     * Null means no state has arrived yet; preschoolDetail below returns this same flow object.
     */
    val preschoolDetailState = MutableStateFlow<ApiResource<GetPreschoolDetailResBody>?>(null)
    var preschoolData: PreschoolData? = null

    /**
     * Each call launches its own coroutine and returns its Job, and earlier calls keep running
     * alongside it.
     */
    fun preschoolDetail(id: String, sequence: Int) =
        viewModelScope.launch { PreschoolDetailCollector(this@PreschoolViewModel, id, sequence).collect() }

    // The detail collector's name for preschoolDetailState
    val preschoolDetail: MutableStateFlow<ApiResource<GetPreschoolDetailResBody>?> get() = preschoolDetailState
}

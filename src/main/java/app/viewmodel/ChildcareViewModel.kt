package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.resource.ApiResource
import com.rentadex.kidsmap.mvvm.model.data.childcare.ChildcareData
import com.rentadex.kidsmap.mvvm.model.data.childcare.ChildcareSlipDetail
import com.rentadex.kidsmap.mvvm.model.data.childcare.GetChildcareDetailResBody
import data.childcare.ChildcareRepository
import koin.KoinViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/**
 * One childcare place: its detail request, the loaded data and the fee slip shown in the slip sheet.
 */
class ChildcareViewModel : KoinViewModel() {
    val repository: ChildcareRepository by inject()

    val childcareDetail = MutableStateFlow<ApiResource<GetChildcareDetailResBody>?>(null)
    var childcareData: ChildcareData? = null
    val slipDetail = MutableLiveData<ChildcareSlipDetail>()

    fun getChildcareDetail(id: String, position: Int) =
        viewModelScope.launch { ChildcareDetailCollector(this@ChildcareViewModel, id, position).collect() }

    // The detail state under the name the detail dialog uses
    val detailData get() = childcareDetail
    // The slip under the name the slip tabs read
    val slipData get() = slipDetail
}

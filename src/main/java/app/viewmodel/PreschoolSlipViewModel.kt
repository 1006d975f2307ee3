/*
 * Shares one fee-slip list between the screens that hold this view model. slipData and slipList
 * are one LiveData under two names, so a value set under one name is seen under the other.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rentadex.kidsmap.mvvm.model.data.preschool.SlipData

/**
 * The fee slips of the preschool whose slip sheet is open: the sheet writes them, and each age
 * tab reads its own age's slip from them.
 */
class PreschoolSlipViewModel : ViewModel() {
    /**
     * Holds no value until the first list is set, so observers receive nothing before then.
     */
    val slipData = MutableLiveData<List<SlipData>>()

    // The sheet's name for the same list
    val slipList get() = slipData
}

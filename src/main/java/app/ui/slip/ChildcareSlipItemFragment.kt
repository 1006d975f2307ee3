package app.ui.slip

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import app.childcare.ChildcareClassType
import app.sync.MultiTaskListener
import app.ui.base.ViewBindingPage
import app.viewmodel.ChildcareViewModel as ChildcareSlipViewModel
import com.rentadex.kidsmap.R
import com.rentadex.kidsmap.databinding.FragmentChildcareSlipItemBinding
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ChildcareSlipItemFragment : ViewBindingPage<FragmentChildcareSlipItemBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var viewModel: ChildcareSlipViewModel

    lateinit var classType: ChildcareClassType

    override fun loadArguments() {
        // A missing argument or a value of another type falls back to FullDay.
        classType = (arguments?.getSerializable("intent_class_type") as? ChildcareClassType) ?: ChildcareClassType.FullDay
    }

    override fun initViewModel() {
        // Throws if the fragment is not attached to an activity, so this must run only while
        // attached.
        val callbacks: ComponentCallbacks = baseActivity!!
        // The view model is shared through the host activity's view model store
        viewModel = callbacks.getViewModel(
            qualifier = null,
            owner = { ViewModelOwner((callbacks as ViewModelStoreOwner).viewModelStore, callbacks as? SavedStateRegistryOwner) },
            clazz = ChildcareSlipViewModel::class,
            parameters = null
        )
    }

    override fun setupListeners() {
    }

    override fun observeViewModel() {
        // Observing with the view's lifecycle owner ends the observer with this page's view.
        viewModel.slipData.observe(viewLifecycleOwner, MultiTaskListener(this, 8))
    }

    override fun setupRecyclerView() {
    }

    /**
     * A null shows the placeholder text instead of the string "null".
     */
    fun Int?.integerOrPlaceholder(): String = this?.toString() ?: baseActivity!!.getString(R.string.childcare_detail_placeholder)

    fun String?.stringOrPlaceholder(): String = this ?: baseActivity!!.getString(R.string.childcare_detail_placeholder)

    // The fee observer's names (MultiTaskListener kind 8): the class type, and the cost and note
    // texts with the placeholder for a missing value
    val type: ChildcareClassType get() = classType
    fun formatCost(cost: Int?): String = cost.integerOrPlaceholder()
    fun formatNote(note: String?): String = note.stringOrPlaceholder()
}

/*
 * Shows preschool slips for one age in a RecyclerView, with rows coming from a view model held in
 * the host activity's store. initViewModel must run before setupRecyclerView, because it creates
 * the adapter that setupRecyclerView attaches. observeViewModel hands slipData to a
 * SlipDataObserver.
 */
package app.ui.slip

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import app.preschool.list.SlipAdapter
import app.task.SlipDataObserver
import app.ui.base.ViewBindingPage
import app.extension.setupLayoutManager as setupLinearLayout
import app.viewmodel.PreschoolSlipViewModel
import com.rentadex.kidsmap.databinding.FragmentSlipItemBinding
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SlipItemFragment : ViewBindingPage<FragmentSlipItemBinding>() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    lateinit var viewModel: PreschoolSlipViewModel

    lateinit var slipAdapter: SlipAdapter

    var age = 5

    override fun loadArguments() {
        // requireArguments throws when the page has no arguments bundle. A bundle without the
        // intent_age key yields 0, not the field's initial 5.
        age = requireArguments().getInt("intent_age")
    }

    override fun initViewModel() {
        // baseActivity must be non-null here, and the owner lambda casts it to
        // ViewModelStoreOwner, which throws if it is not one.
        val callbacks: ComponentCallbacks = baseActivity!!
        // The view model is shared through the host activity's view model store
        viewModel = callbacks.getViewModel(
            qualifier = null,
            owner = { ViewModelOwner((callbacks as ViewModelStoreOwner).viewModelStore, callbacks as? SavedStateRegistryOwner) },
            clazz = PreschoolSlipViewModel::class,
            parameters = null
        )
        slipAdapter = SlipAdapter()
    }

    override fun setupRecyclerView() {
        binding.rvSlip.setupLinearLayout()
        binding.rvSlip.adapter = slipAdapter
    }

    override fun observeViewModel() {
        // Observing with the view's lifecycle owner ends the observer with this page's view.
        viewModel.slipData.observe(viewLifecycleOwner, SlipDataObserver(this, 11))
    }

    override fun setupListeners() {
    }
}

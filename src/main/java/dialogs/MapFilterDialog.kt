/*
 * Shows one map category's filter checkboxes in a bottom sheet and writes the user's choices back
 * to the shared MapViewModel. The lateinit mapViewModel must be filled by createViewModel before
 * initViewModelObserver runs. The observers copy the view model's "Checked" flows into the
 * checkboxes. The positive button copies every checkbox into the separate "Selection" flows and
 * then calls the positive callback.
 */
package dialogs

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.base.ViewBindingBottomSheet
import com.rentadex.kidsmap.R
import com.rentadex.kidsmap.databinding.DialogMapFilterBinding
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.viewmodel.MapViewModel

class MapFilterDialog : ViewBindingBottomSheet<DialogMapFilterBinding>() {

    /**
     * Reading this before createViewModel has run throws UninitializedPropertyAccessException.
     */
    lateinit var mapViewModel: MapViewModel

    init {
        // With this off, back presses and outside touches do not dismiss the sheet.
        isCancelable = false
    }

    override fun createViewModel() {
        // The view model is taken from the host activity, so its state outlives this sheet; this
        // throws if there is no host.
        mapViewModel = activityHost!!.getViewModel()
    }

    override fun initViewModelObserver() {
        // asStateFlow emits the current value first, so the views are set at once. The collectors
        // run in the activity's lifecycleScope, so they outlive this sheet until the activity is
        // destroyed.
        mapViewModel.category.asStateFlow().onEach {
            binding.flPreschool.visibility = if (it == MapViewModel.Type.Preschool) View.VISIBLE else View.GONE
            binding.flChildcare.visibility = if (it == MapViewModel.Type.Childcare) View.VISIBLE else View.GONE

            binding.tvTitle.text = activityHost!!.getString(
                when (it) {
                    MapViewModel.Type.Preschool -> R.string.map_preschool_filter_title
                    MapViewModel.Type.Childcare -> R.string.map_childcare_filter_title
                }
            )
        }.launchIn(activityHost!!.lifecycleScope)

        // The Checked flows only drive the boxes; the filters change only through the Selection
        // flows on confirm.
        mapViewModel.publicPreschoolChecked.asStateFlow().onEach {
            binding.cbPublicPreschool.isChecked = it
        }.launchIn(activityHost!!.lifecycleScope)
        mapViewModel.nonprofitPreschoolChecked.asStateFlow().onEach {
            binding.cbNonprofitPreschool.isChecked = it
        }.launchIn(activityHost!!.lifecycleScope)
        mapViewModel.privatePreschoolChecked.asStateFlow().onEach {
            binding.cbPrivatePreschool.isChecked = it
        }.launchIn(activityHost!!.lifecycleScope)
        mapViewModel.quasiPublicPreschoolChecked.asStateFlow().onEach {
            binding.cbQuasiPublicPreschool.isChecked = it
        }.launchIn(activityHost!!.lifecycleScope)
        mapViewModel.publicChildcareChecked.asStateFlow().onEach {
            binding.cbPublicChildcare.isChecked = it
        }.launchIn(activityHost!!.lifecycleScope)
        mapViewModel.familyLikeChildcareChecked.asStateFlow().onEach {
            binding.cbFamilyLikeChildcare.isChecked = it
        }.launchIn(activityHost!!.lifecycleScope)
        mapViewModel.privateChildcareChecked.asStateFlow().onEach {
            binding.cbPrivateChildcare.isChecked = it
        }.launchIn(activityHost!!.lifecycleScope)
        mapViewModel.quasiPublicChildcareChecked.asStateFlow().onEach {
            binding.cbQuasiPublicChildcare.isChecked = it
        }.launchIn(activityHost!!.lifecycleScope)
    }

    override fun bindButtons() {
        with(binding) {
            btnPositive.setOnSingleClickListener {
                // All eight boxes are copied, including those in the hidden category's section.
                mapViewModel.publicPreschoolSelection.value = cbPublicPreschool.isChecked
                mapViewModel.nonprofitPreschoolSelection.value = cbNonprofitPreschool.isChecked
                mapViewModel.privatePreschoolSelection.value = cbPrivatePreschool.isChecked
                mapViewModel.quasiPublicPreschoolSelection.value = cbQuasiPublicPreschool.isChecked
                mapViewModel.publicChildcareSelection.value = cbPublicChildcare.isChecked
                mapViewModel.familyLikeChildcareSelection.value = cbFamilyLikeChildcare.isChecked
                mapViewModel.privateChildcareSelection.value = cbPrivateChildcare.isChecked
                mapViewModel.quasiPublicChildcareSelection.value = cbQuasiPublicChildcare.isChecked

                // This runs after the writes, so the callback sees the new selections.
                callOnPositive()
            }

            btnNegative.setOnSingleClickListener {
                // Cancelling writes nothing, so every Selection flow keeps its value.
                callOnNegative()
            }
        }
    }

    override fun getWidthMode(): Int {
        return 2
    }

    override fun initView() {

    }

    override fun initData() {
    }

    override fun onDismiss() {

    }

    override fun isFullScreen(): Boolean = false
}

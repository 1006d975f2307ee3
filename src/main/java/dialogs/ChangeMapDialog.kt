/*
 * Lets the user switch between the preschool and childcare maps. It reads the current type from
 * the activity's MapViewModel to preselect a radio button. On confirm, it writes the chosen type
 * back and marks the change as made by the user.
 */
package dialogs

import app.ui.base.ViewBindingBottomSheet
import app.viewmodel.MapViewModel
import com.rentadex.kidsmap.databinding.DialogChangeMapBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ChangeMapDialog : ViewBindingBottomSheet<DialogChangeMapBinding>() {

    lateinit var mapViewModel: MapViewModel

    override fun setup() {
        // Taken from the host activity, so the sheet changes the same view model instance the
        // activity uses. setup must run before initViews.
        mapViewModel = activityHost!!.getViewModel()
    }

    override fun initViews() {
        val curMapType = mapViewModel.currentMapType()
        // If the current type is neither option, no radio button starts checked.
        binding.rbPreschool.isChecked = curMapType == MapViewModel.Type.Preschool
        binding.rbChildcare.isChecked = curMapType == MapViewModel.Type.Childcare
    }

    override fun initListeners() {
        with(binding) {
            btnNegative.onClick {
                callOnNegative()
            }
            btnPositive.onClick {
                val checked = binding.rgMap.checkedRadioButtonId
                // If nothing is checked, no branch matches, but callOnPositive still runs.
                when (checked) {
                    binding.rbPreschool.id -> {
                        // The flag is set before the value, so anything reacting to the new type
                        // already sees it as chosen by the user.
                        mapViewModel.mapTypeChangedByUser = true
                        mapViewModel.mapType.value = MapViewModel.Type.Preschool
                    }

                    binding.rbChildcare.id -> {
                        mapViewModel.mapTypeChangedByUser = true
                        mapViewModel.mapType.value = MapViewModel.Type.Childcare
                    }
                }
                callOnPositive()
            }
        }
    }

    override fun getWidthMode(): Int
        = 2
    override fun isFullScreen(): Boolean
        = false

    override fun release() = Unit
    override fun initObservers() = Unit
    override fun onDismiss() = Unit
}

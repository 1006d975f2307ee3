/*
 * Shows an update prompt whose text and buttons depend on updateType. Recommended shows a dismiss
 * button. Forced hides it, leaving only the update button. The update button opens the store page
 * for this app's package and then ends the process. updateType must be set before the views are
 * built.
 */
package dialogs

import android.os.Process
import androidx.core.view.isVisible
import app.ui.base.ViewBindingBottomSheet
import childcare.types.RecommendationLevel
import com.rentadex.kidsmap.R
import com.rentadex.kidsmap.component.application.KidsMapApplication
import com.rentadex.kidsmap.databinding.DialogAppUpdateBinding
import kotlin.system.exitProcess
import navigation.Navigation

class AppUpdateDialog : ViewBindingBottomSheet<DialogAppUpdateBinding>() {

    init {
        // Set at construction, so the sheet can never be closed by a back press or an outside tap.
        setCancelable(false)
    }

    /**
     * With the default None, initViews returns early and leaves the layout as it is.
     */
    var updateType: RecommendationLevel = RecommendationLevel.None

    override fun setup() = Unit

    override fun initViews() {
        when (updateType) {
            RecommendationLevel.Recommended -> {
                // Throws if the sheet has no host activity at this point.
                binding.tvContent.text = activityHost!!.getString(R.string.app_update_recommended)
                binding.btnNegative.isVisible = true
                binding.vSpacer.isVisible = true
            }

            RecommendationLevel.Forced -> {
                binding.tvContent.text = activityHost!!.getString(R.string.app_update_forced)
                binding.btnNegative.isVisible = false
                binding.vSpacer.isVisible = false
            }

            else -> return
        }
    }

    override fun initListeners() {
        binding.btnPositive.onClick {
            Navigation.navigator.openPlayStore(
                activityHost!!,
                KidsMapApplication.app.packageName
            )
            // The process ends right after the store is opened, so the app never continues with an
            // outdated version.
            Process.killProcess(Process.myPid());
            exitProcess(0)
        }
        // Only reachable in the Recommended case, since Forced hides this button.
        binding.btnNegative.onClick {
            callOnNegative()
        }
    }

    val widthModeValue: Int
        get() = 2
    val fullScreenValue: Boolean
        get() = false
    override fun getWidthMode() = widthModeValue
    override fun isFullScreen() = fullScreenValue

    override fun release() = Unit

    override fun onDismiss() = Unit
    override fun initObservers() = Unit
}

/*
 * Shows a blocking loading dialog: cancelling is turned off at construction, every hook is empty,
 * and its size comes from the host screen.
 */
package app.dialog.loading

import app.base.CoreDialog
import app.core.extension.getScreenHeight
import app.core.extension.getScreenWidth
import com.rentadex.core.databinding.DialogLoadingBinding

class LoadingDialog : CoreDialog<DialogLoadingBinding>() {

    init {
        isCancelable = false
    }

    override fun refreshViews() {

    }

    override fun observeViewModel() {

    }

    override fun updateViews() {

    }

    override fun lockDismiss() {

    }

    override fun onDismiss() {

    }

    override fun getWidthMode(): Int {
        return 2
    }

    override fun bindClickListeners() {

    }

    override fun getFixedHeightOverride(): Int? {
        // This uses integer division, so a 2400 px tall screen gives 480 px. The !! throws when no
        // listener host is set.
        return (getListenerHost()!!.getScreenHeight() * 1) / 5
    }

    override fun getMaxWidthOverride(): Int? {
        // The width is capped at a third of the screen, so a 1080 px wide screen gives 360 px.
        return (getListenerHost()!!.getScreenWidth() * 1) / 3
    }

    override fun isFullScreen(): Boolean {
        return false
    }
}

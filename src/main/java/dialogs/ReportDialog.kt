/*
 * Bottom sheet that asks the user to choose a report reason and passes it to reasonListener. The
 * positive button maps the checked radio button to a ReportReason, calls the listener, and then
 * runs the base positive action.
 */
package dialogs

import app.model.ReportReason
import app.ui.base.ViewBindingBottomSheet
import com.rentadex.kidsmap.databinding.DialogReportBinding

class ReportDialog : ViewBindingBottomSheet<DialogReportBinding>() {

    override fun isFullScreen(): Boolean = false
    override fun getWidthMode(): Int = 2

    var reasonListener: ((ReportReason) -> Unit)? = null


    override fun initInstances() {}

    override fun initViews() {}

    override fun bindData() {}

    override fun initListeners() = with(binding) {
        btnPositive.setOnSingleClickListener {
            // With no button checked, or an id not listed here, the else branch returns, so
            // nothing is reported and callOnPositive is not reached.
            val reason = when (rgReasons.checkedRadioButtonId) {
                reasonOne.id -> ReportReason.Spam
                reasonTwo.id -> ReportReason.NudityOrSexualActivity
                reasonThree.id -> ReportReason.ScamOrFraud
                reasonFour.id -> ReportReason.BullyingOrHarassment
                reasonFive.id -> ReportReason.Others
                else -> return@setOnSingleClickListener
            }

            reasonListener?.invoke(reason)
            callOnPositive()
        }
    }

    override fun onHide() {}

    override fun onDismiss() {}
}

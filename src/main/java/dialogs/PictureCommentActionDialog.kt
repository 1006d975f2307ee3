package dialogs

import android.util.Log
import android.view.View
import app.core.extension.JsonUtils
import app.ui.base.ViewBindingFragment
import app.viewmodel.PatchDalteNixCommentCollector
import app.viewmodel.DalteNixViewModel
import app.viewmodel.ReportDalteNixCommentCollector
import com.rentadex.kidsmap.databinding.DialogCommentActionBinding
import com.rentadex.kidsmap.mvvm.model.data.daltenix.DalteNixComment
import com.onesignal.l0_2
import org.koin.androidx.viewmodel.ext.android.getViewModel
import z6.jc_2

/**
 * Report and delete actions for one comment. id, comment and the report dialog must be set before
 * the views are built.
 */
class PictureCommentActionDialog : ViewBindingFragment<DialogCommentActionBinding>() {
    lateinit var viewModel: DalteNixViewModel
    lateinit var reportCommentActionDialog: ReportDialog
    lateinit var id: String
    lateinit var comment: DalteNixComment

    override fun setUpViews() {
        // Only the author of the comment may delete it.
        binding.llDelete.visibility =
            if (comment.user.id == jc_2.e(l0_2.H).f_4?.u1()) View.VISIBLE else View.GONE
    }

    override fun shouldMatchParentHeight(): Boolean {
        return false
    }

    override fun initCallbacks() {
        // Once a reason is picked, the report is started for this comment and the sheet closes
        // without waiting for the result.
        reportCommentActionDialog.reasonListener = { reason ->
            e6.a_2.i(
                w6.a_2.e(viewModel),
                null,
                0,
                ReportDalteNixCommentCollector(viewModel, id, comment.id, reason, null),
                3,
                null
            )
            Log.i(JsonUtils.simpleNameOf(this), "callOnPositive")
            dismiss()
        }
    }

    override fun configureViews() {
        binding.llReport.setDialogClickDebounced {
            reportCommentActionDialog.show()
        }
        binding.llDelete.setDialogClickDebounced {
            e6.a_2.i(
                w6.a_2.e(viewModel),
                null,
                0,
                PatchDalteNixCommentCollector(viewModel, id, comment.id, true, null),
                3,
                null
            )
            Log.i(JsonUtils.simpleNameOf(this), "callOnPositive")
            // The sheet closes right after the request starts; the outcome is not awaited here.
            dismiss()
        }
    }

    override fun initViews() {
        viewModel = activityHost!!.getViewModel()
        // Its reasonListener is assigned in initCallbacks.
        reportCommentActionDialog = ReportDialog().apply {
            setFragmentManager(this@PictureCommentActionDialog.activityHost!!.supportFragmentManager)
        }
    }

    override fun initObservers() {

    }

    override fun onDismiss() {
    }
}

/*
 * Action sheet for one comment on a DalteNix item. Report is always offered, while delete appears
 * only when the signed-in Firebase user is the comment's author. Callers must set id and comment
 * before the views are set up, since both are lateinit. Report opens a ReportDialog; once that
 * dialog hands back a reason, a report collector runs and this sheet closes. Delete runs a patch
 * collector with true at once and closes the sheet. Both collectors are launched in the view
 * model's scope, so they keep running after this sheet is dismissed.
 */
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
import com.google.firebase.ktx.Firebase
import org.koin.androidx.viewmodel.ext.android.getViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.google.firebase.auth.ktx.auth

class PictureCommentActionDialog : ViewBindingFragment<DialogCommentActionBinding>() {
    lateinit var viewModel: DalteNixViewModel
    lateinit var reportCommentActionDialog: ReportDialog
    lateinit var id: String
    lateinit var comment: DalteNixComment

    override fun setUpViews() {
        // Only the author of the comment may delete it.
        binding.llDelete.visibility =
            if (comment.user.id == Firebase.auth.currentUser?.uid) View.VISIBLE else View.GONE
    }

    override fun shouldMatchParentHeight(): Boolean {
        return false
    }

    override fun initCallbacks() {
        // The listener is set when callbacks are set up, so it must be in place before the report
        // dialog can return a reason.
        reportCommentActionDialog.reasonListener = { reason ->
            viewModel.viewModelScope.launch {
                ReportDalteNixCommentCollector(viewModel, id, comment.id, reason).collect()
            }
            Log.i(JsonUtils.simpleNameOf(this), "callOnPositive")
            dismiss()
        }
    }

    override fun configureViews() {
        binding.llReport.setDialogClickDebounced {
            reportCommentActionDialog.show()
        }
        binding.llDelete.setDialogClickDebounced {
            viewModel.viewModelScope.launch {
                // The true argument is sent with this comment's id and the item's id. The sheet
                // closes without waiting for the result.
                PatchDalteNixCommentCollector(viewModel, id, comment.id, true).collect()
            }
            Log.i(JsonUtils.simpleNameOf(this), "callOnPositive")
            dismiss()
        }
    }

    override fun initViews() {
        viewModel = activityHost!!.getViewModel()
        // The report dialog is created once per initViews and uses the host activity's fragment
        // manager. A missing activity throws here.
        reportCommentActionDialog = ReportDialog().apply {
            setFragmentManager(this@PictureCommentActionDialog.activityHost!!.supportFragmentManager)
        }
    }

    override fun initObservers() {

    }

    override fun onDismiss() {
    }

    // The detail screen's name for the book the comment belongs to
    var dalteNixId: String
        get() = id
        set(value) { id = value }
}

/*
 * Bottom sheet that shows a preschool's name and its list of penalty records. The caller sets
 * preschoolData before showing. initInstances creates the adapter, setupDialogViews attaches it to
 * the RecyclerView, and bindData fills in the name and submits the list. Dismissing the sheet
 * sends an analytics event and hides the list again.
 */
package dialogs

import android.view.View
import events.AnnouncementShown
import events.PenaltyRecordEvent
import app.preschool.list.PenaltyAdapter
import app.ui.base.ViewBindingBottomSheet
import app.util.setupLayoutManager
import com.rentadex.kidsmap.databinding.DialogPenaltyRecordBinding
import com.rentadex.kidsmap.mvvm.model.data.preschool.PreschoolData

class PenaltyRecordDialog : ViewBindingBottomSheet<DialogPenaltyRecordBinding>() {

    var preschoolData: PreschoolData? = null

    /**
     * Created in initInstances, so setupDialogViews and bindData must run after it or the lateinit
     * access throws.
     */
    lateinit var penaltyRecordAdapter: PenaltyAdapter


    override fun isFullScreen(): Boolean = false
    override fun getWidthMode(): Int = 2


    override fun initInstances() {
        penaltyRecordAdapter = PenaltyAdapter()
    }

    override fun setupDialogViews() {
        binding.rvPenaltyRecord.setupLayoutManager()
        binding.rvPenaltyRecord.adapter = penaltyRecordAdapter
    }

    override fun initListeners() {}

    override fun bindData() {
        getAnalyticCenter().send(AnnouncementShown(2))
        // If the caller never set preschoolData, the sheet closes itself rather than showing an
        // empty name and list.
        val preschoolData = preschoolData ?: run {
            dismissIfShowing()
            return
        }
        binding.tvPreschoolName.text = preschoolData.name
        penaltyRecordAdapter.submitList(preschoolData.penaltyData)
        // onDismiss sets the list to GONE, so this line is what shows it again on the next bind.
        binding.rvPenaltyRecord.visibility = View.VISIBLE
    }

    override fun onHide() {}

    override fun onDismiss() {
        getAnalyticCenter().send(PenaltyRecordEvent(2))
        binding.rvPenaltyRecord.visibility = View.GONE
    }
}

package dialogs

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Patterns
import android.view.View

import androidx.lifecycle.lifecycleScope

import app.resource.ApiResource
import app.base.CoreDialog
import app.ui.base.ViewBindingBottomSheet
import app.emaillink.CallbackAdapter
import app.dialog.common.CommonDialog
import app.dialog.loading.LoadingDialog
import app.viewmodel.NoteViewModel
import app.viewmodel.PreschoolViewModel
import childcare.types.OperatorCategory
import childcare.types.OperatorType
import com.rentadex.kidsmap.R
import com.rentadex.kidsmap.databinding.DialogPreschoolDetailBinding
import com.rentadex.kidsmap.mvvm.model.data.preschool.note.UpdatePreschoolNoteReqBody
import strapi.StrapiManager
import navigation.Navigation
import events.AnnouncementDismissed
import events.DialogActionEvent
import events.ShowTitleEvent
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.component.inject

/**
 * Bottom sheet that shows one preschool's details. showPreschool stores the id, sequence and notes
 * flag, and loadDetail requests that record from viewModel. The observer set up in
 * initViewModelObserver then fills every view and wires the action buttons from each Success
 * result.
 */
class PreschoolDetailDialog : ViewBindingBottomSheet<DialogPreschoolDetailBinding>() {
    /**
     * All lateinit fields here are assigned in initDependencies, so touching them before that call
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: PreschoolViewModel
    private lateinit var noteViewModel: NoteViewModel
    private lateinit var penaltyRecordDialog: PenaltyRecordDialog
    private lateinit var preschoolSlipDetailDialog: PreschoolSlipDetailDialog
    lateinit var loadingDialog: LoadingDialog
    lateinit var upgradePremiumDialog: CommonDialog

    /**
     * Sent with both the detail request and the note body, so the note is tied to the same
     * preschool the sheet is showing.
     */
    private var sequence: Int = 0
    private val strapiManager: StrapiManager by inject()
    /**
     * Set only by showPreschool and read by loadDetail, so a retry or refresh reloads the last
     * preschool that was shown.
     */
    private var preschoolId: String = ""
    /**
     * Read only when a Success arrives, so the notes icon follows the flag current at render time,
     * not at request time.
     */
    private var showNotes: Boolean = true

    /**
     * The fields are assigned before showDialog so that any code showDialog reaches reads the new
     * id, sequence and flag rather than the previous preschool's.
     */
    fun showPreschool(id: String, sequence: Int, showNotes: Boolean = true) {
        preschoolId = id
        this.sequence = sequence
        this.showNotes = showNotes
        showDialog()
    }

    override fun bindClickListeners() {
        binding.tvIconFeedback.setDebouncedClickListener {
            analyticCenter.post(ShowTitleEvent(0))
            // getActivityHost()!! throws a NullPointerException if the sheet has no host activity
            // when tapped; the same holds for every !! call on it below.
            Navigation.navigator.openChromeTab(getActivityHost()!!, constants.deepLinkHost)
        }

        binding.tvIconNotes.setDebouncedClickListener {
            analyticCenter.post(DialogActionEvent(0))
            // let runs even when preschoolData is null, so the note may be created with a null
            // name; the user id falls back to 0 when the preference key is absent.
            viewModel.preschoolData.let {
                noteViewModel.createPreschoolNote(
                    UpdatePreschoolNoteReqBody.Data.default(
                        it?.name, sequence, strapiManager.preferences.getInt(StrapiManager.USER_ID_KEY, 0)
                    )
                )
            }
        }

        // Retry reuses the stored preschoolId and sequence through loadDetail.
        binding.networkContentView.setOnRetryClickedListener {
            loadDetail()
        }

        // upgradePremiumDialog is created in initDependencies, so this method has to run after
        // that one.
        upgradePremiumDialog.positiveAction = {
            Navigation.navigator.openPayment(getActivityHost()!!)
        }
    }

    override fun updateViews() {
        // Registering llContent lets networkContentView switch between progress, content and
        // retry; the sheet starts in the progress state until a result arrives.
        binding.networkContentView.addContentView(binding.llContent)
        binding.networkContentView.showProgress()
    }

    override fun initViewModelObserver() {
        // Collection runs in the activity's lifecycleScope, so it lasts as long as the activity
        // rather than the sheet, and each call to this method starts another collector.
        viewModel.preschoolDetailState.asStateFlow().onEach { resource ->
            when (resource) {
                // A null state means no request has been made yet, so the views are left as they
                // are.
                null -> {}
                is ApiResource.Loading -> {
                    binding.networkContentView.showProgress()
                }
                is ApiResource.Success -> {
                    val data = resource.data.data

                    binding.networkContentView.showContent()
                    // Cached on the view model so the notes click handler can read the name after
                    // the render.
                    viewModel.preschoolData = data

                    binding.tvIconNotes.setVisibility(if(showNotes) View.VISIBLE else View.GONE)

                    val placeHolder = getActivityHost()!!.getString(R.string.preschool_detail_placeholder)

                    binding.tvPreschoolName.text = data.name
                    // The placeholder string stands in whenever a field is null or empty; the same
                    // pattern is used for the three area fields.
                    binding.tvPrinciple.text = if (data.principle.isNullOrEmpty()) placeHolder else data.principle

                    // The parts are joined with no separator; for example, city "A", township "B"
                    // and street "C" give "AB C" without the space, that is "ABC".
                    binding.tvAddress.text = listOf(
                            data.address.city, data.address.township, data.address.street
                        ).joinToString("")

                    binding.tvStudents.text = data.students.toString()
                    binding.tvTotalArea.text = if (data.building.totalArea.isNullOrEmpty()) placeHolder else data.building.totalArea
                    binding.tvIndoorArea.text = if (data.building.indoorArea.isNullOrEmpty()) placeHolder else data.building.indoorArea
                    binding.tvOutdoorArea.text = if (data.building.outdoorArea.isNullOrEmpty()) placeHolder else data.building.outdoorArea
                    // Each bus entry goes through SchoolBusFormatter and lands on its own line; an
                    // empty list shows the placeholder instead.
                    binding.tvSchoolBus.text = if (data.extra.schoolBus.isNotEmpty()) {
                        data.extra.schoolBus.joinToString("\n", transform = SchoolBusFormatter(this))
                    } else {
                        placeHolder
                    }
                    binding.tvCreatedId.text = data.createdId
                    binding.tvCreatedAt.text = data.createdAt
                    binding.tvLicenseId.text = data.licenseId

                    binding.tvPreschoolType.text = getActivityHost()!!.getString(when (data.type) {
                            OperatorCategory.Public -> R.string.preschool_detail_type_public
                            OperatorCategory.Nonprofit -> R.string.preschool_detail_type_nonprofit
                            // Private operators split into two labels by isQuasiPublic; the same
                            // split picks the tint color below.
                            OperatorCategory.Private -> if (data.isQuasiPublic) R.string.preschool_detail_type_quasi_public else R.string.preschool_detail_type_private
                        }
                    )

                    // Color.parseColor throws IllegalArgumentException if the OperatorType color
                    // string is not in a format it accepts.
                    binding.tvPreschoolType.backgroundTintList = ColorStateList.valueOf(
                        Color.parseColor(
                            when (data.type) {
                                OperatorCategory.Public -> OperatorType.Public
                                OperatorCategory.Nonprofit -> OperatorType.Nonprofit
                                OperatorCategory.Private -> if (data.isQuasiPublic) OperatorType.QuasiPublic else OperatorType.Private
                            }.color
                        )
                    )

                    // Enabled only for a non-null, non-zero value; both null and 0 dim the row.
                    setEnabledWithAlpha(binding.tvGradeSchoolAfterSchool, data.extra.gradeSchoolAfterSchool != null && data.extra.gradeSchoolAfterSchool != 0)
                    setEnabledWithAlpha(binding.llPenaltyRecord, data.penaltyData.isNotEmpty())
                    // Listeners are reassigned on every Success, so each one captures the latest
                    // data. preschoolData is set after show is called, and then this sheet
                    // dismisses itself.
                    binding.llPenaltyRecord.setDebouncedClickListener {
                        analyticCenter.post(ShowTitleEvent(0))
                        penaltyRecordDialog.show(getActivityHost()!!.supportFragmentManager)
                        penaltyRecordDialog.preschoolData = data
                        dismiss()
                    }

                    // The link must be non-empty and match Patterns.WEB_URL in full, not just
                    // contain a URL, before its button is enabled.
                    val isValidUrl = !data.link.isNullOrEmpty() && Patterns.WEB_URL.matcher(data.link).matches()
                    val hasPhone = data.phone.isNotEmpty()
                    val hasPaymentSlip = data.slipData.isNotEmpty()

                    setEnabledWithAlpha(binding.btnLink, isValidUrl)
                    setEnabledWithAlpha(binding.btnPhone, hasPhone)
                    setEnabledWithAlpha(binding.btnPayment, hasPaymentSlip)

                    binding.btnPhone.setDebouncedClickListener {
                        PreschoolContactLinkDialog.newInstance(getActivityHost()!!.supportFragmentManager, "PreschoolContactLinkDialog")
                        // The "*" in the phone title string is replaced with the number itself.
                        PreschoolContactLinkDialog.setLinkItem(PreschoolContactLinkDialog.LinkItem(getActivityHost()!!.getString(R.string.preschool_detail_contact_link_phone_title).replace("*", data.phone), PreschoolContactLinkDialog.LinkItem.Type.PHONE, data.phone))
                    }

                    binding.btnLink.setDebouncedClickListener {
                        PreschoolContactLinkDialog.newInstance(getActivityHost()!!.supportFragmentManager, "PreschoolContactLinkDialog")
                        PreschoolContactLinkDialog.setLinkItem(PreschoolContactLinkDialog.LinkItem(getActivityHost()!!.getString(R.string.preschool_detail_contact_link_link_title), PreschoolContactLinkDialog.LinkItem.Type.WEB, data.link))
                    }

                    binding.btnPayment.setDebouncedClickListener {
                        // Unlike the penalty dialog, the slip dialog receives its data before show
                        // is called.
                        preschoolSlipDetailDialog.preschoolData = data
                        preschoolSlipDetailDialog.show()
                    }
                }
                is ApiResource.Error -> {
                    // The retry state shows the server message, and its button leads back to
                    // loadDetail through the listener set in bindClickListeners.
                    binding.networkContentView.showRetry(content = resource.message)
                }
            }
        }.launchIn(getActivityHost()!!.lifecycleScope)

        // The activity is the lifecycle owner, so note results keep arriving while the activity is
        // alive, even after this sheet is dismissed.
        noteViewModel.createNoteResult.observe(getActivityHost()!!, CallbackAdapter(this, 7))
    }

    fun loadDetail() {
        viewModel.preschoolDetail(preschoolId, sequence)
    }

    override fun onDismiss() {
        analyticCenter.post(AnnouncementDismissed())
        // Switching back to progress on dismiss means the next showing does not briefly show the
        // previous preschool's content.
        binding.networkContentView.showProgress()
    }

    override fun onRefresh() {
        analyticCenter.post(DialogActionEvent(1))
        loadDetail()
    }

    override fun initDependencies() {
        // Both view models come from the activity, so other screens in the same activity share
        // their state, including preschoolData.
        viewModel = getActivityHost()!!.getViewModel()
        noteViewModel = getActivityHost()!!.getViewModel()

        penaltyRecordDialog = PenaltyRecordDialog()
        penaltyRecordDialog.setFragmentManager(getActivityHost()!!.supportFragmentManager)

        preschoolSlipDetailDialog = PreschoolSlipDetailDialog()
        preschoolSlipDetailDialog.attachFragmentManager(getActivityHost()!!.supportFragmentManager)

        loadingDialog = LoadingDialog()
        loadingDialog.setFragmentManager(getActivityHost()!!.supportFragmentManager)

        upgradePremiumDialog = CommonDialog()
        upgradePremiumDialog.setFragmentManager(getActivityHost()!!.supportFragmentManager)
        // The upgrade dialog texts are fixed strings set here rather than taken from resources.
        upgradePremiumDialog.setTexts(title = "筆記額度達到上限", subtitle = "你的方案只允許製作 3 則筆記\n升級 KidsMap Premium 即可享受無廣告的使用體驗、並製作無限則的參觀筆記！", positive = "前往升級", negative = "取消")
    }

    override fun getWidthMode(): Int {
        return 2
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    // Disabled views stay visible but are dimmed.
    fun setEnabledWithAlpha(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        // Disabled views are drawn at 0.3 opacity and enabled ones at full opacity, so a view
        // re-enabled on a later Success becomes fully opaque again.
        view.alpha = if (enabled) 1.0f else 0.3f
    }

    // The map tab's name for showPreschool with notes shown
    fun show(id: String, sequence: Int) = showPreschool(id, sequence)
}

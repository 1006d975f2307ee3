/*
 * Bottom sheet that shows one childcare's details from the shared childcare view model and lets
 * the user call, pay, give feedback or create a visit note. The companion `show` extension sets
 * `childcareId`, `position` and `notesVisible` before showing the sheet. `loadChildcare` passes
 * the id and position to the view model. The `detailData` collector then fills every field when a
 * success arrives, and caches the loaded record in `childcareData` for note creation. Note
 * creation is watched through `onSuccessCreate`, which drives the loading dialog and, on error
 * code 4001, the upgrade prompt.
 */
package dialogs

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.ui.base.ViewBindingBottomSheet
import com.rentadex.kidsmap.R
import com.rentadex.kidsmap.component.application.KidsMapApplication
import com.rentadex.kidsmap.databinding.DialogChildcareDetailBinding
import com.rentadex.kidsmap.mvvm.model.data.childcare.note.UpdateChildcareNoteReqBody
import app.dialog.common.CommonDialog
import events.AnnouncementConfirmed
import events.AnnouncementShown
import events.RetryClicked
import events.ScreenEventWithData
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.dialog.loading.LoadingDialog
import navigation.Navigation
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.component.inject
import app.resource.ApiResource
import strapi.StrapiManager
import childcare.types.ChildcareCategory
import childcare.types.Ownership
import app.viewmodel.ChildcareViewModel
import app.viewmodel.NoteViewModel

/** Dialog showing the details of a childcare. */
class ChildcareDetailDialog : ViewBindingBottomSheet<DialogChildcareDetailBinding>() {
  private val strapiManager: StrapiManager by inject()
  /**
   * Set by the companion `show` before display; `loadChildcare` passes it together with `position`
   * to the view model.
   */
  var childcareId = ""
  var position = 0
  /**
   * When false, the notes icon is hidden each time a detail load succeeds.
   */
  var notesVisible = true

  private lateinit var childcareViewModel: ChildcareViewModel
  private lateinit var noteViewModel: NoteViewModel
  private lateinit var slipDetailDialog: ChildcareSlipDetailDialog
  private lateinit var loadingDialog: LoadingDialog
  private lateinit var upgradePremiumDialog: CommonDialog

  override fun isFullScreen() = false

  override fun getWidthMode() = 2

  /**
   * The view models come from the host activity, so this sheet shares their state, including the
   * cached `childcareData`, with the activity.
   */
  override fun initViewModels() {
    childcareViewModel = baseActivity!!.getViewModel()
    noteViewModel = baseActivity!!.getViewModel()
    // The helper dialogs are created once here and reuse the activity's fragment manager.
    slipDetailDialog =
      ChildcareSlipDetailDialog().apply { setFragmentManager(this@ChildcareDetailDialog.baseActivity!!.supportFragmentManager) }
    loadingDialog =
      LoadingDialog().apply { setFragmentManager(this@ChildcareDetailDialog.baseActivity!!.supportFragmentManager) }
    upgradePremiumDialog = CommonDialog().apply {
      setFragmentManager(this@ChildcareDetailDialog.baseActivity!!.supportFragmentManager)
      setTexts(
        "筆記額度達到上限",
        "你的方案只允許製作 3 則筆記\n升級 KidsMap Premium 即可享受無廣告的使用體驗、並製作無限則的參觀筆記！",
        "前往升級",
        "取消"
      )
    }
  }

  override fun setupListeners() {
    binding.apply {
      tvIconFeedback.clickWithTrigger {
        analyticCenter.track(ScreenEventWithData(0, null))
        Navigation.navigator.openChromeTab(baseActivity!!, constants.deepLinkHost)
      }

      // The note is built from the name cached by the last successful load, which is null before
      // any success. The user id is read from preferences and defaults to 0 when the key is
      // absent.
      tvIconNotes.clickWithTrigger {
        analyticCenter.track(AnnouncementShown(0))
        val note = UpdateChildcareNoteReqBody.Data.default(
          childcareViewModel.childcareData?.name,
          position,
          strapiManager.sharedPreferences.getInt(StrapiManager.USER_ID_KEY, 0)
        )

        noteViewModel.launchCreate(note)
      }

      // Retrying from the network view reissues the same detail request with the current id and
      // position.
      networkContentView.setOnRetryClickedListener { loadChildcare() }

      upgradePremiumDialog.positiveAction = {
        Navigation.openPayment(baseActivity!!)
      }
    }
  }

  /**
   * Puts the content layout under the network view's control and starts in the progress state
   * until a result arrives.
   */
  override fun resetContent() {
    binding.apply {
      networkContentView.addContentView(llContent)
      networkContentView.showProgress(null)
    }
  }

  override fun initViewModelObserver() {
    // Collection runs in the activity's lifecycle scope, not the sheet's. A null value is the
    // empty initial state and changes nothing on screen.
    childcareViewModel.detailData.asStateFlow().onEach {
      when (it) {
        null -> {}
        is ApiResource.Loading -> binding.networkContentView.showProgress(null)
        is ApiResource.Success -> with(binding) {
          networkContentView.showContent()
          // Caching the record here is what gives the notes button a name to send.
          val childcare = it.data.data.also { data -> childcareViewModel.childcareData = data }

          tvIconNotes.visibility = if (notesVisible) View.VISIBLE else View.GONE

          val emptyHint = baseActivity!!.getString(R.string.childcare_detail_placeholder)
          tvChildcareName.text = childcare.name
          tvPrinciple.text = if (childcare.principle.isNullOrEmpty()) emptyHint else childcare.principle
          // City, township and street are joined with no separator between them.
          tvAddress.text = listOf(
            childcare.address.city,
            childcare.address.township,
            childcare.address.street
          ).joinToString(separator = "")
          tvStudents.text = childcare.students.toString()

          tvTotalArea.text =
            if (childcare.building.totalArea.isNullOrEmpty()) emptyHint else childcare.building.totalArea
          tvIndoorArea.text =
            if (childcare.building.indoorArea.isNullOrEmpty()) emptyHint else childcare.building.indoorArea
          tvOutdoorArea.text =
            if (childcare.building.outdoorArea.isNullOrEmpty()) emptyHint else childcare.building.outdoorArea

          tvPublicSafety.text =
            if (childcare.extra.publicSafety.isNullOrEmpty()) emptyHint else childcare.extra.publicSafety
          tvFireSafety.text =
            if (childcare.extra.fireSafety.isNullOrEmpty()) emptyHint else childcare.extra.fireSafety

          setStaffText(tvSupervisor, R.string.childcare_detail_supervisor, childcare.extra.staff.supervisor)
          setStaffText(tvCaregiver, R.string.childcare_detail_caregiver, childcare.extra.staff.caregiver)
          setStaffText(tvDoctor, R.string.childcare_detail_doctor, childcare.extra.staff.doctor)
          setStaffText(tvNurse, R.string.childcare_detail_nurse, childcare.extra.staff.nurse)
          setStaffText(
            tvAdministrationStaff,
            R.string.childcare_detail_administration_staff,
            childcare.extra.staff.administrationStaff
          )
          setStaffText(tvChef, R.string.childcare_detail_chef, childcare.extra.staff.chef)
          setStaffText(tvOtherStaff, R.string.childcare_detail_other_staff, childcare.extra.staff.otherStaff)

          // The quasi-public flag is only consulted for private ownership; it has no effect on
          // public or family-like entries.
          tvChildcareType.text = when (childcare.type) {
            Ownership.Public -> baseActivity!!.getString(R.string.childcare_detail_type_public)
            Ownership.Private -> {
              if (childcare.quasiPublic) baseActivity!!.getString(R.string.childcare_detail_type_quasi_public)
              else baseActivity!!.getString(R.string.childcare_detail_type_private)
            }
            Ownership.FamilyLike -> baseActivity!!.getString(R.string.childcare_detail_type_family_like)
          }

          // The badge tint uses the same ownership split as the label above, parsing the
          // category's color string into a single-color tint.
          tvChildcareType.backgroundTintList = ColorStateList.valueOf(
            Color.parseColor(
              when (childcare.type) {
                Ownership.Public -> ChildcareCategory.Public.color
                Ownership.Private -> if (childcare.quasiPublic) ChildcareCategory.QuasiPublic.color else ChildcareCategory.Private.color
                Ownership.FamilyLike -> ChildcareCategory.FamilyLike.color
              }
            )
          )

          // A null year and a year of 0 both show the no-evaluation text. Any other year is
          // formatted together with the rating.
          tvEvaluation.text = if (childcare.extra.evaluation.year == null) {
            baseActivity!!.getString(R.string.childcare_detail_no_evaluation)
          } else {
            if (childcare.extra.evaluation.year == 0) baseActivity!!.getString(R.string.childcare_detail_no_evaluation)
            else baseActivity!!.getString(R.string.childcare_detail_evaluation, childcare.extra.evaluation.rating, childcare.extra.evaluation.year)
          }
          // The caregiver count is what the ratio uses as teachers. For example, 30 students and 5
          // caregivers gives 30/5 = 6, which is above 5 and so is tinted red.
          val teacherCount = childcare.extra.staff.caregiver
          val studentCount = childcare.students
          // More than 5 students per caregiver is highlighted
          val tooManyStudentsPerCaregiver = teacherCount != 0 && (studentCount.toFloat() / teacherCount) > 5

          // The format receives 1 and the students-per-caregiver value, for example 1 and 6.0.
          // With no caregivers it receives 0 and 0f, and the zero check also keeps the badge
          // green.
          tvTeacherStudentRatio.text = baseActivity!!.getString(
            R.string.childcare_detail_teacher_student_ratio,
            if (teacherCount == 0) 0 else 1,
            if (teacherCount == 0) 0f else studentCount.toFloat() / teacherCount.toFloat()
          )

          tvTeacherStudentRatio.backgroundTintList =
            ColorStateList.valueOf(
              if (tooManyStudentsPerCaregiver) KidsMapApplication.getApp().getColor(R.color.color_ffff7373)
              else KidsMapApplication.getApp().getColor(R.color.color_ff26a69a)
            )

          // An empty phone number disables the button and dims it to 30% opacity. The click
          // handler is set again on every successful load, using that load's number.
          btnPhone.isEnabled = childcare.phone.isNotEmpty()
          btnPhone.alpha = if (childcare.phone.isNotEmpty()) 1f else 0.3f
          btnPhone.clickWithTrigger {
            Navigation.navigator.dialNumber(baseActivity!!, childcare.phone)
          }

          // Payment is only possible when the record carries slip data; the slip dialog receives
          // the whole childcare record.
          val isAvailableForPayment = childcare.slipData != null
          btnPayment.isEnabled = isAvailableForPayment
          btnPayment.alpha = if (isAvailableForPayment) 1f else 0.3f
          btnPayment.clickWithTrigger {
            slipDetailDialog.pay(childcare)
          }
        }
        is ApiResource.Error -> {
          binding.networkContentView.showRetry(null, it.message)
        }
      }
    }.launchIn(baseActivity!!.lifecycleScope)

    // Observed with the activity as lifecycle owner. The loading dialog follows the loading flag
    // and is dismissed on success.
    noteViewModel.onSuccessCreate.observe(
      baseActivity!!,
      FlowConfigAction(true)
        .onError {
          // Only the note-limit error (code 4001) swaps the loading dialog for the upgrade
          // prompt. Other errors leave dismissal to the loading callback.
          if (it?.code == 4001) {
            loadingDialog.dismiss()
            upgradePremiumDialog.show()
          }
        }
        .onLoading { if (it) loadingDialog.show() else loadingDialog.dismiss() }
        .onSuccess {
          loadingDialog.dismiss()
        }
    )
  }

  /**
   * Switching back to progress on dismiss means a later show starts from the spinner rather than
   * from the previous childcare's content.
   */
  override fun onDismiss() {
    analyticCenter.track(AnnouncementConfirmed(2))
    binding.networkContentView.showProgress(null)
  }

  /**
   * A retry records an analytics event and then repeats the same request as the network view's
   * retry button.
   */
  override fun onRetry() {
    analyticCenter.track(RetryClicked(1))
    loadChildcare()
  }

  private fun loadChildcare() {
    childcareViewModel.getChildcareDetail(childcareId, position)
  }

  /**
   * Formats a staff count into its label. A count of zero or below is shown in red, and any
   * positive count in dark text.
   */
  private fun setStaffText(view: TextView, textRes: Int, value: Int) {
    view.text = baseActivity!!.getString(textRes, value)
    view.setTextColor(
      KidsMapApplication.getApp().getColor(
        if (value <= 0) R.color.color_ffff7373 else R.color.color_ff2b2b2b
      )
    )
  }

  companion object {
    /**
     * Because this is an extension declared in the companion, callers must import it. It assigns
     * the id, position and notes flag before `show()`, so the load and success handling read this
     * childcare's values.
     */
    fun ChildcareDetailDialog.show(
      id: String,
      position: Int,
      notesVisible: Boolean = true
    ) {
      this.childcareId = id
      this.position = position
      this.notesVisible = notesVisible
      show()
    }
  }
}

/*
 * Shows one childcare note, picked by an int index from the launching intent, and lets the user
 * edit, share or delete it. setupAdapters creates the dialogs, and setupObservers then sets their
 * callbacks, so setupAdapters must run first or the lateinit fields throw. Loading, saving and
 * deleting are launched as coroutine blocks in the view model's scope, and their results come back
 * through three LiveData fields observed in setupNavigation. showNote caches the loaded note in
 * viewModel.childcareNoteData, and the detail and share-text actions read it from there, so they
 * do nothing until a load has succeeded.
 */
package com.rentadex.kidsmap.mvvm.view.note

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.emaillink.CallbackAdapter
import app.ui.base.BaseActivity
import app.callback.MultiCallback
import com.rentadex.kidsmap.R
import com.rentadex.kidsmap.component.application.KidsMapApplication
import com.rentadex.kidsmap.databinding.ActivityChildcareNoteBinding
import com.rentadex.kidsmap.mvvm.model.data.childcare.note.GetChildcareNoteAttributesResBody
import com.rentadex.kidsmap.mvvm.model.data.childcare.note.UpdateChildcareNoteReqBody
import app.dialog.common.CommonDialog
import dialogs.ChildcareDetailDialog
import dialogs.NoteActionDialog
import events.NoteStopEvent
import events.PenaltyRecordEvent
import kotlinx.coroutines.launch
import app.dialog.loading.LoadingDialog
import app.childcare.toChildcareData
import navigation.Navigation
import app.note.ChildcareNoteAdCoroutine
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import billing.BillingCenter
import app.sync.TabConfigAction
import childcare.types.Ownership
import childcare.types.ChildcareCategory as Category
import util.ImageUtils
import app.util.hideKeyboard
import app.util.setSystemBarColors
import app.viewmodel.DeleteChildcareNoteCoroutine
import app.viewmodel.GetChildcareNoteCoroutine
import app.viewmodel.NoteViewModel
import viewmodel.UpdateChildcareNoteCoroutine

class ChildcareNoteActivity : BaseActivity<ActivityChildcareNoteBinding>() {
    // Data
    private var noteIndex = DEFAULT_NOTE_INDEX

    // ViewModel
    private val viewModel: NoteViewModel by viewModel()

    // Repository
    val childcareService: Lazy<BillingCenter> = inject()

    // Dialogs
    // Read by the Java observers of the save and delete results (CallbackAdapter / MultiCallback kind 8)
    lateinit var loadingDialog: LoadingDialog
    /**
     * All three dialogs are built in setupAdapters with the support fragment manager and set up
     * further in setupObservers.
     */
    private lateinit var childcareDetailDialog: ChildcareDetailDialog
    private lateinit var noteActionDialog: NoteActionDialog
    private lateinit var confirmDeleteDialog: CommonDialog

    override fun setupHeader() {
        setSystemBarColors(
            ContextCompat.getColor(KidsMapApplication.app, android.R.color.black),
            false,
            ContextCompat.getColor(KidsMapApplication.app, android.R.color.white),
            true
        )
    }

    override fun setupNavigation() {
        // Each result LiveData is observed with this activity as owner, so its observer runs only
        // while the activity is at least started and is removed on destroy.
        viewModel.childcareNoteResult.observe(this, TabConfigAction(this, 9))
        viewModel.updateChildcareNoteResult.observe(this, CallbackAdapter(this, 8))
        viewModel.deleteChildcareNoteResult.observe(this, MultiCallback(this, 8))
    }

    override fun setupObservers() {
        binding.apply {
            // Retry repeats the same load for the same noteIndex; it does not clear fields the
            // user has edited until showNote refills them.
            networkContentView.setOnRetryClickedListener {
                loadNote()
            }

            tvIconBack.setClickDebounced {
                onBackPressedHook()
            }

            tvIconOption.setClickDebounced {
                noteActionDialog.show()
            }

            llChildcareInfo.setClickDebounced {
                // childcareNoteData is null until showNote has run once, so a tap before the first
                // successful load does nothing.
                viewModel.childcareNoteData?.let {
                    // position comes from the outer childcare data id and mapId from the id inside
                    // its attributes; the two are passed to the detail dialog separately.
                    val position = it.attributes.childcare.data.id
                    val mapId = it.attributes.childcare.data.attributes.id
                    childcareDetailDialog.apply {
                        childcareId = mapId
                        this.position = position
                        notesVisible = false
                    }.show()
                }
            }

            // Sends the current text of every field, including untouched and empty ones; an empty
            // EditText is sent as an empty string, not null.
            btnSave.setClickDebounced {
                binding.apply {
                    this@ChildcareNoteActivity.hideKeyboard()
                    val data = UpdateChildcareNoteReqBody.Data(
                        safety = etSafetyNote.text.toString(),
                        cleaning = etCleaningNote.text.toString(),
                        food = etFoodNote.text.toString(),
                        dailyRoutine = etDailyRoutineNote.text.toString(),
                        staffQuality = etStaffQualityNote.text.toString(),
                        others = etOthersNote.text.toString(),
                        afterSchoolCareTime = etAfterSchoolCareTime.text.toString(),
                        afterSchoolCareCost = etAfterSchoolCareCost.text.toString(),
                        showLicense = cbShowLicense.isChecked,
                        teacherStudentsRatio = etTeacherStudentsRatio.text.toString()
                    )
                    // The request runs in viewModelScope, so it is not cancelled when this
                    // activity is recreated. The result comes back through updateChildcareNoteResult.
                    viewModel.viewModelScope.launch(block = UpdateChildcareNoteCoroutine(viewModel, noteIndex, data, null))
                }
            }

            noteActionDialog.apply {
                onShareImageClick = {
                    svContent.post {
                        ImageUtils.captureSnapshot(this@ChildcareNoteActivity).apply {
                            Navigation.shareImage(this@ChildcareNoteActivity, this)
                        }
                    }
                }
                onShareTextClick = {
                    viewModel.childcareNoteData?.attributes?.let {
                        val childcare = it.childcare.data.attributes.toChildcareData()
                        // Same ownership-to-label rule as showNote: Private is split by
                        // quasiPublic, so a private centre with quasiPublic true is labelled
                        // quasi-public.
                        val childcareType = when (childcare.type) {
                            Ownership.Public -> this@ChildcareNoteActivity.getString(R.string.childcare_detail_type_public)
                            Ownership.FamilyLike -> this@ChildcareNoteActivity.getString(R.string.childcare_detail_type_family_like)
                            Ownership.Private -> if (childcare.quasiPublic)
                                this@ChildcareNoteActivity.getString(R.string.childcare_detail_type_quasi_public)
                            else
                                this@ChildcareNoteActivity.getString(R.string.childcare_detail_type_private)
                        }
                        // The order here sets the order of the shared text. Items are joined with
                        // no separator, so any line breaks or spacing must come from the string
                        // resources themselves.
                        val list = listOf(
                            this@ChildcareNoteActivity.getString(R.string.note_share_content_childcare_name, childcareType, childcare.name),
                            this@ChildcareNoteActivity.getString(R.string.note_share_content_childcare_address, listOf(childcare.address.city, childcare.address.township, childcare.address.street).joinToString("")),
                            this@ChildcareNoteActivity.getString(R.string.note_share_content_childcare_students, childcare.students),
                            this@ChildcareNoteActivity.getString(R.string.note_share_content_childcare_total_area, childcare.building.totalArea),
                            this@ChildcareNoteActivity.getString(R.string.note_share_content_childcare_indoor_area, childcare.building.indoorArea),
                            this@ChildcareNoteActivity.getString(R.string.note_share_content_childcare_outdoor_area, childcare.building.outdoorArea),
                            this@ChildcareNoteActivity.getString(R.string.note_share_content_childcare_basic_info),
                            this@ChildcareNoteActivity.getString(R.string.note_share_content_childcare_safety_note, it.safety),
                            this@ChildcareNoteActivity.getString(R.string.note_share_content_childcare_cleaning_note, it.cleaning),
                            this@ChildcareNoteActivity.getString(R.string.note_share_content_childcare_food_note, it.food),
                            this@ChildcareNoteActivity.getString(R.string.note_share_content_childcare_daily_routine_note, it.dailyRoutine),
                            this@ChildcareNoteActivity.getString(R.string.note_share_content_childcare_staff_quality_note, it.staffQuality),
                            this@ChildcareNoteActivity.getString(R.string.note_share_content_childcare_after_school_care_info),
                            this@ChildcareNoteActivity.getString(R.string.note_share_content_childcare_after_school_care_time, it.afterSchoolCareTime),
                            this@ChildcareNoteActivity.getString(R.string.note_share_content_childcare_after_school_care_cost, it.afterSchoolCareCost),
                            this@ChildcareNoteActivity.getString(R.string.note_share_content_childcare_other_info),
                            this@ChildcareNoteActivity.getString(R.string.note_share_content_childcare_show_license, this@ChildcareNoteActivity.getString(if (it.showLicense) R.string.note_share_content_check else R.string.note_share_content_cross)),
                            this@ChildcareNoteActivity.getString(R.string.note_share_content_childcare_teacher_students_ratio, it.teacherStudentsRatio),
                            this@ChildcareNoteActivity.getString(R.string.note_share_content_childcare_others_note, it.others),
                            this@ChildcareNoteActivity.getString(R.string.note_share_content_hash_tag)
                        )
                        // For example, if the first two resources end in a newline, the result
                        // begins "name line\naddress line\n" and continues in list order.
                        list.joinToString("").let { content ->
                            Navigation.shareText(this@ChildcareNoteActivity, content)
                        }
                    }
                }
                onDeleteClick = {
                    confirmDeleteDialog.show()
                }
            }

            confirmDeleteDialog.apply {
                // Delete runs only after the user confirms; like save, it is launched in
                // viewModelScope, and its result arrives through deleteChildcareNoteResult.
                positiveAction = {
                    viewModel.viewModelScope.launch(block = DeleteChildcareNoteCoroutine(viewModel, noteIndex, null))
                }
            }
        }
    }

    override fun setupAdapters() {
        loadingDialog = LoadingDialog().apply {
            setFragmentManager(supportFragmentManager)
        }
        childcareDetailDialog = ChildcareDetailDialog().apply {
            setFragmentManager(supportFragmentManager)
        }
        noteActionDialog = NoteActionDialog().apply {
            setFragmentManager(supportFragmentManager)
        }
        confirmDeleteDialog = CommonDialog().apply {
            setFragmentManager(supportFragmentManager)
            // Texts are set once here, so every show of the confirm dialog uses the same delete
            // wording and warning style.
            CommonDialog.setTextRes(this,
                rTitle = R.string.note_delete_title,
                rContent = R.string.note_delete_content,
                rPositiveText = R.string.common_delete,
                rNegativeText = R.string.common_cancel,
                fillVertical = false,
                warning = true
            )
        }
    }

    override fun setupViews() {
        intent.apply {
            // A missing extra gives DEFAULT_NOTE_INDEX, so the screen then loads note 0 instead of
            // failing.
            noteIndex = getIntExtra("childcare_note_index", DEFAULT_NOTE_INDEX)
        }
    }

    override fun setupData() {
        binding.apply {
            // llContent and tvIconOption are handed to networkContentView, the same view whose
            // retry listener calls loadNote.
            networkContentView.apply {
                addContentView(llContent)
                addContentView(tvIconOption)
            }
        }
    }

    // LIFECYCLE ----------------------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The ad coroutine runs in lifecycleScope and is cancelled when the activity is destroyed,
        // unlike the note requests, which run in viewModelScope.
        lifecycleScope.launchWhenCreated(ChildcareNoteAdCoroutine(this, null))
        // Called on every creation, including recreation, so a rotated screen reloads the note and
        // overwrites the fields with server data.
        loadNote()
    }

    override fun onStart() {
        super.onStart()

        // One analytics event is logged on each start and one on each stop, so returning from
        // another app logs both again.
        getAnalyticCenter().logEvent(PenaltyRecordEvent(1))
    }

    override fun onStop() {
        super.onStop()

        getAnalyticCenter().logEvent(NoteStopEvent(2))
    }

    // VIEW MODEL ---------------------------------------------------------------------------------
    fun loadNote() {
        // A repeated call, for example from retry, starts a new request and does not cancel one
        // already running. The result comes back through childcareNoteResult.
        viewModel.viewModelScope.launch(block = GetChildcareNoteCoroutine(viewModel, noteIndex, null))
    }

    // RESPONSE -----------------------------------------------------------------------------------
    fun showNote(data: GetChildcareNoteAttributesResBody.Data) {
        binding.apply {
            viewModel.childcareNoteData = data
            val childcare = data.attributes.childcare.data.attributes.toChildcareData()
            val dash = this@ChildcareNoteActivity.getString(R.string.childcare_detail_placeholder)
            tvChildcareName.text = childcare.name
            tvChildcareType.apply {
                // The type label and its background tint below use the same three-way split on
                // childcare.type and quasiPublic, so they always agree.
                text = this@ChildcareNoteActivity.getString(
                    when (childcare.type) {
                        Ownership.Public -> R.string.childcare_detail_type_public
                        Ownership.FamilyLike -> R.string.childcare_detail_type_family_like
                        Ownership.Private -> if (childcare.quasiPublic)
                            R.string.childcare_detail_type_quasi_public
                        else
                            R.string.childcare_detail_type_private
                    }
                )
                // Each Category entry carries a colour string that Color.parseColor turns into an
                // int; a string it cannot parse throws IllegalArgumentException.
                backgroundTintList = ColorStateList.valueOf(Color.parseColor(when (childcare.type) {
                    Ownership.Public -> Category.Public
                    Ownership.FamilyLike -> Category.FamilyLike
                    Ownership.Private -> if (childcare.quasiPublic) Category.QuasiPublic else Category.Private
                }.color))
            }
            // Only township and street are shown, joined with no separator.
            tvAddress.text = listOf(childcare.address.township, childcare.address.street).joinToString("")
            // Students are shown with toString and get no placeholder, so zero is shown as "0".
            tvStudents.text = childcare.students.toString()
            // A null or empty area shows the shared placeholder text; any other value is shown as
            // it is, with no unit added here.
            tvTotalArea.text = if (childcare.building.totalArea.isNullOrEmpty()) dash else childcare.building.totalArea
            tvIndoorArea.text = if (childcare.building.indoorArea.isNullOrEmpty()) dash else childcare.building.indoorArea
            tvOutdoorArea.text = if (childcare.building.outdoorArea.isNullOrEmpty()) dash else childcare.building.outdoorArea

            data.attributes.apply {
                // setText replaces whatever is in the field, so a reload discards unsaved edits.
                etSafetyNote.setText(safety)
                etCleaningNote.setText(cleaning)
                etFoodNote.setText(food)
                etDailyRoutineNote.setText(dailyRoutine)
                etStaffQualityNote.setText(staffQuality)
                etAfterSchoolCareTime.setText(afterSchoolCareTime)
                etAfterSchoolCareCost.setText(afterSchoolCareCost)
                etOthersNote.setText(others)
                // The checkbox mirrors showLicense and is read back as isChecked when saving.
                cbShowLicense.isChecked = showLicense
                etTeacherStudentsRatio.setText(teacherStudentsRatio)
            }
        }
    }

    companion object {
        /**
         * Used when the intent carries no note index.
         */
        private const val DEFAULT_NOTE_INDEX = 0
    }
}

/*
 * Shows one saved preschool note, picked by an index passed in the launching intent, and lets the
 * user edit, save, share or delete it. Loading goes through NoteViewModel.getPreschoolNote, and
 * its success LiveData feeds bindPreschoolNote. That method caches the note in
 * viewModel.preschoolNoteData and fills both the read-only preschool header and the editable note
 * fields. The info click and the text share read that cached note, so neither does anything until
 * a load has succeeded. Save and delete both send noteIndex to the view model; a taskSuccess
 * emission closes the screen, while multiTaskFailure only dismisses the loading dialog.
 */
package com.rentadex.kidsmap.mvvm.view.note

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseActivity
import billing.BillingCenter
import com.rentadex.kidsmap.R
import com.rentadex.kidsmap.component.application.KidsMapApplication
import com.rentadex.kidsmap.databinding.ActivityPreschoolNoteBinding
import com.rentadex.kidsmap.mvvm.model.data.preschool.note.GetPreschoolNoteAttributesResBody
import com.rentadex.kidsmap.mvvm.model.data.preschool.note.UpdatePreschoolNoteReqBody
import app.dialog.common.CommonDialog
import dialogs.NoteActionDialog
import app.note.initAdView
import dialogs.PreschoolDetailDialog
import events.AnnouncementConfirmed
import events.ShowTitleEvent
import app.util.hideKeyboard
import app.util.setSystemBarColors
import kotlinx.coroutines.flow.collectLatest
import app.dialog.loading.LoadingDialog
import app.data.mapper.PreschoolMapper
import navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import childcare.types.OperatorCategory
import childcare.types.OperatorType
import app.viewmodel.NoteViewModel

class PreschoolNoteActivity : BaseActivity<ActivityPreschoolNoteBinding>() {

    companion object {
        /**
         * Fallback when the intent carries no preschool_note_index extra, so the screen then
         * loads, saves and deletes the note at index 0.
         */
        private const val DEFAULT_NOTE_INDEX = 0
    }

    val viewModel: NoteViewModel by viewModel()
    val analyticsService: Lazy<BillingCenter> = inject()

    /**
     * Set from the intent in setupViews and passed unchanged to every load, update and delete
     * call, so all of them address the same note.
     */
    var noteIndex = DEFAULT_NOTE_INDEX

    // Read by the Java observer of the save result (MultiTaskListener)
    lateinit var loadingDialog: LoadingDialog
    /**
     * All three dialogs are built in setupAdapters; reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preschoolDetailDialog: PreschoolDetailDialog
    lateinit var noteActionDialog: NoteActionDialog
    lateinit var confirmDeleteDialog: CommonDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // the banner under the form, for users without a subscription (as on the childcare note)
        lifecycleScope.launchWhenCreated { initAdView() }
        // Every value on noteSyncFlow triggers a fresh load, and each successful load rebinds the
        // form, replacing edits that were not yet saved.
        lifecycleScope.launchWhenCreated {
            viewModel.noteSyncFlow.collectLatest { loadPreschoolNote() }
        }
        // Initial load; it reads noteIndex at this moment, so it uses the intent value only if
        // setupViews has already run, otherwise the default 0.
        loadPreschoolNote()
    }

    override fun onStart() {
        super.onStart()
        analyticCenter.logEvent(ShowTitleEvent(1))
    }

    override fun onStop() {
        super.onStop()
        analyticCenter.logEvent(AnnouncementConfirmed(2))
    }

    override fun setupHeader() {
        setSystemBarColors(
            statusBarColor = ContextCompat.getColor(KidsMapApplication.getApp(), android.R.color.black),
            isLightStatusBar = false,
            navigationBarColor = ContextCompat.getColor(KidsMapApplication.getApp(), android.R.color.white),
            isLightNavigationBar = true
        )
    }

    override fun setupViews() {
        noteIndex = intent.getIntExtra(
            "preschool_note_index",
            DEFAULT_NOTE_INDEX
        )
    }

    override fun setupData() {
        binding.run {
            // Registers the content area and the option icon with networkContentView; its retry
            // listener, set in setupObservers, calls loadPreschoolNote again.
            networkContentView.addContentView(llContent)
            networkContentView.addContentView(tvIconOption)
        }
    }

    override fun setupAdapters() {
        // Each dialog gets the activity's fragment manager here, before any show() call made from
        // the click handlers.
        loadingDialog = LoadingDialog().apply {
            setFragmentManager(supportFragmentManager)
        }

        preschoolDetailDialog = PreschoolDetailDialog().apply {
            setFragmentManager(supportFragmentManager)
        }

        noteActionDialog = NoteActionDialog().apply {
            setFragmentManager(supportFragmentManager)
        }

        confirmDeleteDialog = CommonDialog().apply {
            setFragmentManager(supportFragmentManager)
            // The delete confirmation uses warning styling; its positive action is attached later
            // in setupObservers.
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

    override fun setupObservers() {
        binding.run {
            networkContentView.setOnRetryClickedListener { loadPreschoolNote() }

            tvIconBack.setClickDebounced { onBackPressedHook() }
            tvIconOption.setClickDebounced { noteActionDialog.show() }

            llPreschoolInfo.setClickDebounced {
                // preschoolNoteData stays null until the first successful load, so a click before then does
                // nothing.
                viewModel.preschoolNoteData?.let { data ->
                    val id = data.attributes.preschool.data.id
                    // Two different ids are read: the preschool data id and the id inside its
                    // attributes, and showPreschool takes the attribute id first.
                    val attributeId = data.attributes.preschool.data.attributes.id

                    preschoolDetailDialog.run {
                        showPreschool(attributeId, id, false)

                    }
                }
            }

            // Hides the keyboard, then sends every field as text, so an empty field becomes an
            // empty string rather than null; the outcome arrives through taskSuccess or
            // multiTaskFailure in setupNavigation.
            btnSave.setClickDebounced {
                this@PreschoolNoteActivity.hideKeyboard()

                binding.run {
                    viewModel.updatePreschoolNote(
                        index = noteIndex,
                        data = UpdatePreschoolNoteReqBody.Data(
                            outdoor = etOutdoorNote.text.toString(),
                            indoor = etIndoorNote.text.toString(),
                            style = etStyleNote.text.toString(),
                            afterSchoolCareTime = etAfterSchoolCareTime.text.toString(),
                            afterSchoolCareCost = etAfterSchoolCareCost.text.toString(),
                            others = etOthersNote.text.toString(),
                            teacherStudentsRatio = etTeacherStudentsRatio.text.toString(),
                            showLicense = cbShowLicense.isChecked
                        )
                    )
                }
            }

            // This block runs while setupObservers executes, not on click, so noteActionDialog
            // must already have been created by setupAdapters.
            noteActionDialog.run {
                onShareImageClick = {
                    svContent.post {
                        // Posted to svContent so the capture runs on a later turn of the main
                        // thread's message queue instead of inside the dialog's click callback.
                        Navigator.shareImage(this@PreschoolNoteActivity, svContent)
                    }
                }
                onShareTextClick = {
                    viewModel.preschoolNoteData?.let { data ->
                        val shareText = data.attributes?.run {
                            // The text comes from the last note passed to bindPreschoolNote, not
                            // from what is currently typed in the edit fields.
                            val preschool =
                                PreschoolMapper.toPreschoolData(this.preschool.data.attributes)
                            // Three categories map to four labels: a Private preschool with
                            // isQuasiPublic set is labelled quasi-public, any other Private one
                            // private; bindPreschoolNote makes the same choice.
                            val type = getString(
                                when (preschool.type) {
                                    OperatorCategory.Public -> R.string.preschool_detail_type_public
                                    OperatorCategory.Nonprofit -> R.string.preschool_detail_type_nonprofit
                                    OperatorCategory.Private -> if (preschool.isQuasiPublic) R.string.preschool_detail_type_quasi_public else R.string.preschool_detail_type_private
                                }
                            )

                            // Parts are joined with no separator, so any line breaks between them
                            // must come from the string resources; the address likewise
                            // concatenates city, township and street directly.
                            listOf(
                                getString(
                                    R.string.note_share_content_preschool_name,
                                    type,
                                    preschool.name
                                ),
                                getString(
                                    R.string.note_share_content_preschool_address,
                                    listOf(
                                        preschool.address.city,
                                        preschool.address.township,
                                        preschool.address.street
                                    ).joinToString("")
                                ),
                                getString(
                                    R.string.note_share_content_preschool_students,
                                    preschool.students
                                ),
                                getString(
                                    R.string.note_share_content_preschool_total_area,
                                    preschool.building.totalArea
                                ),
                                getString(
                                    R.string.note_share_content_preschool_indoor_area,
                                    preschool.building.indoorArea
                                ),
                                getString(
                                    R.string.note_share_content_preschool_outdoor_area,
                                    preschool.building.outdoorArea
                                ),
                                getString(R.string.note_share_content_preschool_basic_info),
                                getString(
                                    R.string.note_share_content_preschool_outdoor_note,
                                    outdoor
                                ),
                                getString(
                                    R.string.note_share_content_preschool_indoor_note,
                                    indoor
                                ),
                                getString(
                                    R.string.note_share_content_preschool_style_note,
                                    style
                                ),
                                getString(R.string.note_share_content_preschool_after_school_care_info),
                                getString(
                                    R.string.note_share_content_preschool_after_school_care_time,
                                    afterSchoolCareTime
                                ),
                                getString(
                                    R.string.note_share_content_preschool_after_school_care_cost,
                                    afterSchoolCareCost
                                ),
                                getString(R.string.note_share_content_preschool_other_info),
                                getString(
                                    R.string.note_share_content_preschool_show_license,
                                    getString(if (showLicense) R.string.note_share_content_check else R.string.note_share_content_cross)
                                ),
                                getString(
                                    R.string.note_share_content_preschool_teacher_students_ratio,
                                    teacherStudentsRatio
                                ),
                                getString(
                                    R.string.note_share_content_preschool_others_note,
                                    others
                                ),
                                getString(R.string.note_share_content_hash_tag)
                            ).joinToString("")
                        }
                        // Only a non-null text opens the share sheet.
                        shareText?.let {
                            Navigator.shareText(this@PreschoolNoteActivity, it)
                        }
                    }
                }
                // Delete is not sent directly; it first opens the confirmation dialog.
                onDeleteClick = { confirmDeleteDialog.show() }
            }

            // Confirming deletes the note at noteIndex; a later taskSuccess then closes the
            // screen.
            confirmDeleteDialog.positiveAction = { viewModel.deletePreschoolNote(noteIndex) }
        }
    }

    override fun setupNavigation() {
        viewModel.run {
            // Each successful load, whether initial, retried or triggered by noteSyncFlow, rebinds
            // the whole screen.
            getPreschoolNoteSuccess.observe(this@PreschoolNoteActivity) { data ->
                bindPreschoolNote(data)
            }
            // On failure only the loading dialog is closed; this observer leaves the form
            // untouched, so the user's input stays for another save.
            multiTaskFailure.observe(this@PreschoolNoteActivity) {
                loadingDialog.dismissIfShowing()
            }
            // Any emission on taskSuccess leaves the screen through onBackPressedHook.
            taskSuccess.observe(this@PreschoolNoteActivity) {
                onBackPressedHook()
            }
        }
    }

    /**
     * Returns whatever getPreschoolNote returns; the note itself arrives later through
     * getPreschoolNoteSuccess.
     */
    fun loadPreschoolNote() = viewModel.getPreschoolNote(noteIndex)

    fun bindPreschoolNote(data: GetPreschoolNoteAttributesResBody.Data) {
        binding.run {
            // Cached before anything else so the info click and the text share have data as soon
            // as a load is bound.
            viewModel.preschoolNoteData = data

            val preschool =
                PreschoolMapper.toPreschoolData(data.attributes.preschool.data.attributes)
            val placeholder = getString(R.string.preschool_detail_placeholder)
            tvPreschoolName.setText(preschool.name)
            tvPreschoolType.run {
                setText(
                    getString(
                        when (preschool.type) {
                            OperatorCategory.Public -> R.string.preschool_detail_type_public
                            OperatorCategory.Nonprofit -> R.string.preschool_detail_type_nonprofit
                            OperatorCategory.Private -> if (preschool.isQuasiPublic) R.string.preschool_detail_type_quasi_public else R.string.preschool_detail_type_private
                        }
                    )
                )
                // The tint follows the same four-way choice as the label; for example, a Private,
                // quasi-public preschool gets OperatorType.QuasiPublic's colour string, which
                // Color.parseColor turns into an int.
                backgroundTintList = ColorStateList.valueOf(
                    Color.parseColor(
                        when (preschool.type) {
                            OperatorCategory.Public -> OperatorType.Public
                            OperatorCategory.Nonprofit -> OperatorType.Nonprofit
                            OperatorCategory.Private -> if (preschool.isQuasiPublic) OperatorType.QuasiPublic else OperatorType.Private
                        }.color
                    )
                )
            }
            // Unlike the shared text, the on-screen address leaves out the city.
            tvAddress.text =
                listOf(preschool.address.township, preschool.address.street).joinToString("")
            // Students is shown as its number with no placeholder, while each area below falls
            // back to the placeholder text when null or empty.
            tvStudents.setText(preschool.students.toString())
            tvTotalArea.setText(
                if (preschool.building.totalArea.isNullOrEmpty()) placeholder
                else preschool.building.totalArea
            )
            tvIndoorArea.setText(
                if (preschool.building.indoorArea.isNullOrEmpty()) placeholder
                else preschool.building.indoorArea
            )
            tvOutdoorArea.setText(
                if (preschool.building.outdoorArea.isNullOrEmpty()) placeholder
                else preschool.building.outdoorArea
            )

            // Overwrites the editable fields, so any reload discards unsaved edits; the checkbox
            // takes showLicense directly.
            data.attributes.run {
                etOutdoorNote.setText(this.outdoor)
                etIndoorNote.setText(this.indoor)
                etStyleNote.setText(this.style)
                etAfterSchoolCareTime.setText(this.afterSchoolCareTime)
                etAfterSchoolCareCost.setText(this.afterSchoolCareCost)
                etOthersNote.setText(this.others)
                cbShowLicense.isChecked = this.showLicense
                etTeacherStudentsRatio.setText(this.teacherStudentsRatio)
            }
        }
    }
}

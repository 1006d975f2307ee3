/*
 * Binds R.layout.activity_childcare_note, a LinearLayout root holding an AppBarLayout, a
 * NestedScrollView, five LinearLayout and one FrameLayout containers, nine TextInputEditText
 * fields, a checkbox, a save button, a NetworkContentView and a set of TextView and
 * IconicsTextView labels. inflate creates the layout and always ends in bind, which looks up
 * thirty children by id in the order of the fields and hands them to the private constructor only
 * when every one was found. A caller reads and writes the views through the public final fields;
 * the binding holds no other state and adds no behaviour of its own.
 */
package com.rentadex.kidsmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.rentadex.kidsmap.R;
import com.rentadex.kidsmap.component.view.NetworkContentView;
import com.mikepenz.iconics.view.IconicsTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityChildcareNoteBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same view that was passed to bind, only cast.
     */
    private final LinearLayout rootView;
    /**
     * Every public field is final and non-null once built, since bind throws rather than construct
     * a binding with a missing view.
     */
    public final AppBarLayout appBarLayout;
    /**
     * Typed AppCompatButton, so the view under this id must be that class or a subclass of it, or
     * bind's cast fails.
     */
    public final AppCompatButton btnSave;
    public final CheckBox cbShowLicense;
    /**
     * The nine TextInputEditText fields share one type, so swapping two of their ids in the layout
     * would still bind and cast without error; only the ids tell them apart.
     */
    public final TextInputEditText etAfterSchoolCareCost;
    public final TextInputEditText etAfterSchoolCareTime;
    public final TextInputEditText etCleaningNote;
    public final TextInputEditText etDailyRoutineNote;
    public final TextInputEditText etFoodNote;
    public final TextInputEditText etOthersNote;
    public final TextInputEditText etSafetyNote;
    public final TextInputEditText etStaffQualityNote;
    public final TextInputEditText etTeacherStudentsRatio;
    /**
     * flOption is a FrameLayout, unlike the LinearLayout containers below; a change to its class
     * in the layout must be matched in this field type or bind's cast fails.
     */
    public final FrameLayout flOption;
    /**
     * The five LinearLayout fields share one type, so bind's casts cannot catch swapped ids among
     * them.
     */
    public final LinearLayout llAdView;
    public final LinearLayout llAppInfo;
    public final LinearLayout llChildcareInfo;
    public final LinearLayout llContent;
    public final LinearLayout llNoteContent;
    /**
     * bind only checks that a view with this id exists and casts it to NetworkContentView.
     */
    public final NetworkContentView networkContentView;
    /**
     * Must be a NestedScrollView; a plain ScrollView under this id fails the cast in bind.
     */
    public final NestedScrollView svContent;
    /**
     * The eight label fields are typed TextView, so any TextView subclass under these ids also
     * binds.
     */
    public final TextView tvAddress;
    public final TextView tvChildcareName;
    public final TextView tvChildcareType;
    /**
     * Both icon labels are IconicsTextView, not plain TextView, so the layout must keep that class
     * or the cast in bind throws ClassCastException.
     */
    public final IconicsTextView tvIconBack;
    public final IconicsTextView tvIconOption;
    public final TextView tvIndoorArea;
    public final TextView tvOutdoorArea;
    public final TextView tvStudents;
    public final TextView tvTitle;
    public final TextView tvTotalArea;

    /**
     * Private: arguments arrive already checked by bind in the same order as the field list, and
     * the constructor only stores them.
     */
    private ActivityChildcareNoteBinding(LinearLayout rootView, AppBarLayout appBarLayout,
                                         AppCompatButton btnSave, CheckBox cbShowLicense,
                                         TextInputEditText etAfterSchoolCareCost,
                                         TextInputEditText etAfterSchoolCareTime,
                                         TextInputEditText etCleaningNote,
                                         TextInputEditText etDailyRoutineNote,
                                         TextInputEditText etFoodNote,
                                         TextInputEditText etOthersNote,
                                         TextInputEditText etSafetyNote,
                                         TextInputEditText etStaffQualityNote,
                                         TextInputEditText etTeacherStudentsRatio,
                                         FrameLayout flOption, LinearLayout llAdView,
                                         LinearLayout llAppInfo, LinearLayout llChildcareInfo,
                                         LinearLayout llContent, LinearLayout llNoteContent,
                                         NetworkContentView networkContentView,
                                         NestedScrollView svContent, TextView tvAddress,
                                         TextView tvChildcareName, TextView tvChildcareType,
                                         IconicsTextView tvIconBack,
                                         IconicsTextView tvIconOption, TextView tvIndoorArea,
                                         TextView tvOutdoorArea, TextView tvStudents,
                                         TextView tvTitle, TextView tvTotalArea) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btnSave = btnSave;
        this.cbShowLicense = cbShowLicense;
        this.etAfterSchoolCareCost = etAfterSchoolCareCost;
        this.etAfterSchoolCareTime = etAfterSchoolCareTime;
        this.etCleaningNote = etCleaningNote;
        this.etDailyRoutineNote = etDailyRoutineNote;
        this.etFoodNote = etFoodNote;
        this.etOthersNote = etOthersNote;
        this.etSafetyNote = etSafetyNote;
        this.etStaffQualityNote = etStaffQualityNote;
        this.etTeacherStudentsRatio = etTeacherStudentsRatio;
        this.flOption = flOption;
        this.llAdView = llAdView;
        this.llAppInfo = llAppInfo;
        this.llChildcareInfo = llChildcareInfo;
        this.llContent = llContent;
        this.llNoteContent = llNoteContent;
        this.networkContentView = networkContentView;
        this.svContent = svContent;
        this.tvAddress = tvAddress;
        this.tvChildcareName = tvChildcareName;
        this.tvChildcareType = tvChildcareType;
        this.tvIconBack = tvIconBack;
        this.tvIconOption = tvIconOption;
        this.tvIndoorArea = tvIndoorArea;
        this.tvOutdoorArea = tvOutdoorArea;
        this.tvStudents = tvStudents;
        this.tvTitle = tvTitle;
        this.tvTotalArea = tvTotalArea;
    }

    /**
     * Each step sets id first, then looks it up under rootView and breaks out of the labelled
     * block on null, so the code after the block knows which id failed; for example, if the first
     * twelve views resolve but flOption does not, id stays R.id.flOption and the message names it
     * while the twelve found views are discarded.
     */
    public static ActivityChildcareNoteBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // The labelled block acts as a shared exit: break jumps to the exception code below, so
        // each lookup needs only one check to fail.
        missingId: {
            // The order of these lookups decides which missing view is reported when several are
            // absent: the earliest in this sequence wins.
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.btnSave;
            // A view found under an id but of another class throws ClassCastException at its cast,
            // not the NullPointerException below.
            AppCompatButton btnSave = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.cbShowLicense;
            CheckBox cbShowLicense = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbShowLicense == null) {
                break missingId;
            }

            id = R.id.etAfterSchoolCareCost;
            TextInputEditText etAfterSchoolCareCost = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (etAfterSchoolCareCost == null) {
                break missingId;
            }

            id = R.id.etAfterSchoolCareTime;
            TextInputEditText etAfterSchoolCareTime = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (etAfterSchoolCareTime == null) {
                break missingId;
            }

            id = R.id.etCleaningNote;
            TextInputEditText etCleaningNote = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (etCleaningNote == null) {
                break missingId;
            }

            id = R.id.etDailyRoutineNote;
            TextInputEditText etDailyRoutineNote = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (etDailyRoutineNote == null) {
                break missingId;
            }

            id = R.id.etFoodNote;
            TextInputEditText etFoodNote = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (etFoodNote == null) {
                break missingId;
            }

            id = R.id.etOthersNote;
            TextInputEditText etOthersNote = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (etOthersNote == null) {
                break missingId;
            }

            id = R.id.etSafetyNote;
            TextInputEditText etSafetyNote = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (etSafetyNote == null) {
                break missingId;
            }

            id = R.id.etStaffQualityNote;
            TextInputEditText etStaffQualityNote = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (etStaffQualityNote == null) {
                break missingId;
            }

            id = R.id.etTeacherStudentsRatio;
            TextInputEditText etTeacherStudentsRatio = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (etTeacherStudentsRatio == null) {
                break missingId;
            }

            id = R.id.flOption;
            FrameLayout flOption = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flOption == null) {
                break missingId;
            }

            id = R.id.llAdView;
            LinearLayout llAdView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAdView == null) {
                break missingId;
            }

            id = R.id.llAppInfo;
            LinearLayout llAppInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAppInfo == null) {
                break missingId;
            }

            id = R.id.llChildcareInfo;
            LinearLayout llChildcareInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llChildcareInfo == null) {
                break missingId;
            }

            id = R.id.llContent;
            LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.llNoteContent;
            LinearLayout llNoteContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llNoteContent == null) {
                break missingId;
            }

            id = R.id.networkContentView;
            NetworkContentView networkContentView = (NetworkContentView) ViewBindings.findChildViewById(rootView, id);
            if (networkContentView == null) {
                break missingId;
            }

            id = R.id.svContent;
            NestedScrollView svContent = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (svContent == null) {
                break missingId;
            }

            id = R.id.tvAddress;
            TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tvChildcareName;
            TextView tvChildcareName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvChildcareName == null) {
                break missingId;
            }

            id = R.id.tvChildcareType;
            TextView tvChildcareType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvChildcareType == null) {
                break missingId;
            }

            id = R.id.tvIconBack;
            IconicsTextView tvIconBack = (IconicsTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvIconBack == null) {
                break missingId;
            }

            id = R.id.tvIconOption;
            IconicsTextView tvIconOption = (IconicsTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvIconOption == null) {
                break missingId;
            }

            id = R.id.tvIndoorArea;
            TextView tvIndoorArea = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvIndoorArea == null) {
                break missingId;
            }

            id = R.id.tvOutdoorArea;
            TextView tvOutdoorArea = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOutdoorArea == null) {
                break missingId;
            }

            id = R.id.tvStudents;
            TextView tvStudents = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStudents == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all thirty ids resolved.
            id = R.id.tvTotalArea;
            TextView tvTotalArea = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTotalArea == null) {
                break missingId;
            }

            // Arguments must stay in constructor order, and since many share a type a swapped pair
            // would compile and bind the wrong views to fields; the root cast throws
            // ClassCastException if the layout root is not a LinearLayout.
            return new ActivityChildcareNoteBinding((LinearLayout) rootView, appBarLayout, btnSave,
                    cbShowLicense, etAfterSchoolCareCost, etAfterSchoolCareTime, etCleaningNote,
                    etDailyRoutineNote, etFoodNote, etOthersNote, etSafetyNote, etStaffQualityNote,
                    etTeacherStudentsRatio, flOption, llAdView, llAppInfo, llChildcareInfo,
                    llContent, llNoteContent, networkContentView, svContent, tvAddress,
                    tvChildcareName, tvChildcareType, tvIconBack, tvIconOption, tvIndoorArea,
                    tvOutdoorArea, tvStudents, tvTitle, tvTotalArea);
        }
        // Only reached through a break; getResourceName turns the int id into its
        // package:type/name form so the exception is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and is never attached.
     */
    public static ActivityChildcareNoteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityChildcareNoteBinding inflate(LayoutInflater inflater,
                                                       ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflates without attaching so bind always receives the layout root itself; with
        // attachToParent true the root is added to parent afterwards, which must then be non-null.
        View root = inflater.inflate(R.layout.activity_childcare_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

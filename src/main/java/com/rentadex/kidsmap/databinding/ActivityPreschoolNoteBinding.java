/*
 * Holds direct references to the views of the preschool note screen so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree from that layout and passes its
 * root to bind. bind can also take a root inflated elsewhere. It finds each required child by id
 * and stops at the first one that is absent. Only when all are present does it hand them, in a
 * fixed order, to the private constructor. An instance only stores references, so it stays tied to
 * the one view tree it was built from.
 */
package com.rentadex.kidsmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.rentadex.kidsmap.R;
import com.rentadex.kidsmap.component.view.NetworkContentView;
import com.mikepenz.iconics.view.IconicsTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and non-null because the only constructor is private, and bind calls it
 * only after all twenty-eight child lookups have found a view.
 */
public final class ActivityPreschoolNoteBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed through getRoot. It is typed
   * LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final CheckBox cbShowLicense;

  @NonNull
  public final TextInputEditText etAfterSchoolCareCost;

  @NonNull
  public final TextInputEditText etAfterSchoolCareTime;

  @NonNull
  public final TextInputEditText etIndoorNote;

  @NonNull
  public final TextInputEditText etOthersNote;

  @NonNull
  public final TextInputEditText etOutdoorNote;

  @NonNull
  public final TextInputEditText etStyleNote;

  @NonNull
  public final TextInputEditText etTeacherStudentsRatio;

  @NonNull
  public final FrameLayout flOption;

  @NonNull
  public final LinearLayout llAdView;

  @NonNull
  public final LinearLayout llAppInfo;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llNoteContent;

  @NonNull
  public final LinearLayout llPreschoolInfo;

  @NonNull
  public final NetworkContentView networkContentView;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final IconicsTextView tvIconBack;

  @NonNull
  public final IconicsTextView tvIconOption;

  @NonNull
  public final TextView tvIndoorArea;

  @NonNull
  public final TextView tvOutdoorArea;

  @NonNull
  public final TextView tvPreschoolName;

  @NonNull
  public final TextView tvPreschoolType;

  @NonNull
  public final TextView tvStudents;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalArea;

  /**
   * Does no lookups or checks of its own and relies on bind having verified every argument. Many
   * neighbouring parameters share a type, such as the seven TextInputEditText ones, so the order
   * here must match the call in bind exactly; a swap would compile and silently bind the wrong
   * view.
   */
  private ActivityPreschoolNoteBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton btnSave,
      @NonNull CheckBox cbShowLicense, @NonNull TextInputEditText etAfterSchoolCareCost,
      @NonNull TextInputEditText etAfterSchoolCareTime, @NonNull TextInputEditText etIndoorNote,
      @NonNull TextInputEditText etOthersNote, @NonNull TextInputEditText etOutdoorNote,
      @NonNull TextInputEditText etStyleNote, @NonNull TextInputEditText etTeacherStudentsRatio,
      @NonNull FrameLayout flOption, @NonNull LinearLayout llAdView, @NonNull LinearLayout llAppInfo,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llNoteContent,
      @NonNull LinearLayout llPreschoolInfo, @NonNull NetworkContentView networkContentView,
      @NonNull NestedScrollView svContent, @NonNull TextView tvAddress,
      @NonNull IconicsTextView tvIconBack, @NonNull IconicsTextView tvIconOption,
      @NonNull TextView tvIndoorArea, @NonNull TextView tvOutdoorArea,
      @NonNull TextView tvPreschoolName, @NonNull TextView tvPreschoolType,
      @NonNull TextView tvStudents, @NonNull TextView tvTitle, @NonNull TextView tvTotalArea) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnSave = btnSave;
    this.cbShowLicense = cbShowLicense;
    this.etAfterSchoolCareCost = etAfterSchoolCareCost;
    this.etAfterSchoolCareTime = etAfterSchoolCareTime;
    this.etIndoorNote = etIndoorNote;
    this.etOthersNote = etOthersNote;
    this.etOutdoorNote = etOutdoorNote;
    this.etStyleNote = etStyleNote;
    this.etTeacherStudentsRatio = etTeacherStudentsRatio;
    this.flOption = flOption;
    this.llAdView = llAdView;
    this.llAppInfo = llAppInfo;
    this.llContent = llContent;
    this.llNoteContent = llNoteContent;
    this.llPreschoolInfo = llPreschoolInfo;
    this.networkContentView = networkContentView;
    this.svContent = svContent;
    this.tvAddress = tvAddress;
    this.tvIconBack = tvIconBack;
    this.tvIconOption = tvIconOption;
    this.tvIndoorArea = tvIndoorArea;
    this.tvOutdoorArea = tvOutdoorArea;
    this.tvPreschoolName = tvPreschoolName;
    this.tvPreschoolType = tvPreschoolType;
    this.tvStudents = tvStudents;
    this.tvTitle = tvTitle;
    this.tvTotalArea = tvTotalArea;
  }

  /**
   * Narrows the return type of ViewBinding's getRoot to LinearLayout so callers get the concrete
   * root type without a cast. It returns the same instance on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root's layout
   * attributes are not resolved against any container.
   */
  @NonNull
  public static ActivityPreschoolNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreschoolNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params for
    // that parent's type while leaving the attach step to the check below. A null parent is
    // accepted at this point.
    View root = inflater.inflate(R.layout.activity_preschool_note, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. The root is added before bind runs, so a missing child still throws
    // after the view is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns bind's result directly, so both inflate overloads fail in the same ways bind does.
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one from inflate, as long as every required id exists below
   * the root and the root is a LinearLayout. A root of another type passes all lookups and then
   * fails with a ClassCastException at the constructor call.
   */
  @NonNull
  public static ActivityPreschoolNoteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so when the code breaks out, the variable already
    // names the view that failed. Lookups run in field order, so when several views are absent
    // only the first is reported. For example, a layout lacking both tvStudents and tvTitle passes
    // the first twenty-five checks and reports tvStudents.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the views beneath rootView. Because of the cast, a view with
      // this id but an incompatible class throws a ClassCastException rather than being reported
      // as missing.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnSave;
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

      id = R.id.etIndoorNote;
      TextInputEditText etIndoorNote = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etIndoorNote == null) {
        break missingId;
      }

      id = R.id.etOthersNote;
      TextInputEditText etOthersNote = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etOthersNote == null) {
        break missingId;
      }

      id = R.id.etOutdoorNote;
      TextInputEditText etOutdoorNote = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etOutdoorNote == null) {
        break missingId;
      }

      id = R.id.etStyleNote;
      TextInputEditText etStyleNote = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etStyleNote == null) {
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

      id = R.id.llPreschoolInfo;
      LinearLayout llPreschoolInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPreschoolInfo == null) {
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

      id = R.id.tvPreschoolName;
      TextView tvPreschoolName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPreschoolName == null) {
        break missingId;
      }

      id = R.id.tvPreschoolType;
      TextView tvPreschoolType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPreschoolType == null) {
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

      id = R.id.tvTotalArea;
      TextView tvTotalArea = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalArea == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups found a view. The arguments follow the
      // constructor's parameter order one for one.
      return new ActivityPreschoolNoteBinding((LinearLayout) rootView, appBarLayout, btnSave,
          cbShowLicense, etAfterSchoolCareCost, etAfterSchoolCareTime, etIndoorNote, etOthersNote,
          etOutdoorNote, etStyleNote, etTeacherStudentsRatio, flOption, llAdView, llAppInfo,
          llContent, llNoteContent, llPreschoolInfo, networkContentView, svContent, tvAddress,
          tvIconBack, tvIconOption, tvIndoorArea, tvOutdoorArea, tvPreschoolName, tvPreschoolType,
          tvStudents, tvTitle, tvTotalArea);
    }
    // Reached only through a break, so id holds a real layout id. getResourceName turns it into a
    // readable name of the form package:id/entryName.
    String missingId = rootView.getResources().getResourceName(id);
    // For the case traced above, the message would end in id/tvStudents, which points straight at
    // the entry to add back to the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_preschool_detail layout, whose root is a FrameLayout, to twenty-six final
 * fields. These are three buttons, two LinearLayouts, a ConstraintLayout, a NetworkContentView,
 * four IconicsTextViews and fifteen TextViews. inflate creates the tree and hands the root to
 * bind, which checks all twenty-six ids in field order and passes the found views to the private
 * constructor. Any absent id ends binding with a NullPointerException naming it; a view or root of
 * an unexpected class ends it with a ClassCastException. The binding only holds references and
 * sets no text, visibility or listeners.
 */
package com.rentadex.kidsmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rentadex.kidsmap.R;
import com.rentadex.kidsmap.component.view.NetworkContentView;
import com.mikepenz.iconics.view.IconicsTextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns FrameLayout, the class the root is cast to in bind, so changing the layout's
 * root element requires changing this type too.
 */
public final class DialogPreschoolDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The three buttons are stored as found; this class attaches no listeners to them.
   */
  @NonNull
  public final AppCompatButton btnLink;

  @NonNull
  public final AppCompatButton btnPayment;

  @NonNull
  public final AppCompatButton btnPhone;

  /**
   * Found by id under the root, unlike the penalty-record binding, where llContent is the root
   * itself.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llPenaltyRecord;

  /**
   * Typed as ConstraintLayout, so the view with this id in the layout must be one, or the cast in
   * bind throws.
   */
  @NonNull
  public final ConstraintLayout llSchoolBus;

  /**
   * NetworkContentView is a view class of this app; the binding only stores the reference.
   */
  @NonNull
  public final NetworkContentView networkContentView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final TextView tvCreatedId;

  @NonNull
  public final TextView tvGradeSchoolAfterSchool;

  /**
   * The four IconicsTextView fields are cast to that Iconics library class, so a plain TextView
   * under these ids fails binding.
   */
  @NonNull
  public final IconicsTextView tvIconAddress;

  @NonNull
  public final IconicsTextView tvIconBus;

  @NonNull
  public final IconicsTextView tvIconFeedback;

  @NonNull
  public final IconicsTextView tvIconNotes;

  @NonNull
  public final TextView tvIndoorArea;

  @NonNull
  public final TextView tvLicenseId;

  @NonNull
  public final TextView tvOutdoorArea;

  @NonNull
  public final TextView tvPreschoolName;

  @NonNull
  public final TextView tvPreschoolType;

  @NonNull
  public final TextView tvPrinciple;

  @NonNull
  public final TextView tvSchoolBus;

  @NonNull
  public final TextView tvSchoolBusTitle;

  @NonNull
  public final TextView tvStudents;

  @NonNull
  public final TextView tvTotalArea;

  /**
   * Argument order matches the field order and the lookup order in bind. bind passes them by
   * position, so reordering parameters without updating that call would silently swap views of the
   * same class.
   */
  private DialogPreschoolDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnLink, @NonNull AppCompatButton btnPayment,
      @NonNull AppCompatButton btnPhone, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llPenaltyRecord, @NonNull ConstraintLayout llSchoolBus,
      @NonNull NetworkContentView networkContentView, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressTitle, @NonNull TextView tvCreatedAt, @NonNull TextView tvCreatedId,
      @NonNull TextView tvGradeSchoolAfterSchool, @NonNull IconicsTextView tvIconAddress,
      @NonNull IconicsTextView tvIconBus, @NonNull IconicsTextView tvIconFeedback,
      @NonNull IconicsTextView tvIconNotes, @NonNull TextView tvIndoorArea,
      @NonNull TextView tvLicenseId, @NonNull TextView tvOutdoorArea,
      @NonNull TextView tvPreschoolName, @NonNull TextView tvPreschoolType,
      @NonNull TextView tvPrinciple, @NonNull TextView tvSchoolBus, @NonNull TextView tvSchoolBusTitle,
      @NonNull TextView tvStudents, @NonNull TextView tvTotalArea) {
    this.rootView = rootView;
    this.btnLink = btnLink;
    this.btnPayment = btnPayment;
    this.btnPhone = btnPhone;
    this.llContent = llContent;
    this.llPenaltyRecord = llPenaltyRecord;
    this.llSchoolBus = llSchoolBus;
    this.networkContentView = networkContentView;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvCreatedAt = tvCreatedAt;
    this.tvCreatedId = tvCreatedId;
    this.tvGradeSchoolAfterSchool = tvGradeSchoolAfterSchool;
    this.tvIconAddress = tvIconAddress;
    this.tvIconBus = tvIconBus;
    this.tvIconFeedback = tvIconFeedback;
    this.tvIconNotes = tvIconNotes;
    this.tvIndoorArea = tvIndoorArea;
    this.tvLicenseId = tvLicenseId;
    this.tvOutdoorArea = tvOutdoorArea;
    this.tvPreschoolName = tvPreschoolName;
    this.tvPreschoolType = tvPreschoolType;
    this.tvPrinciple = tvPrinciple;
    this.tvSchoolBus = tvSchoolBus;
    this.tvSchoolBusTitle = tvSchoolBusTitle;
    this.tvStudents = tvStudents;
    this.tvTotalArea = tvTotalArea;
  }

  /**
   * Returns the same FrameLayout on every call; the binding creates nothing new after
   * construction.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreschoolDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout parameters from the XML are not applied and the caller
    // attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreschoolDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the FrameLayout root itself, which bind casts; a given parent
    // only supplies layout parameters before the optional addView.
    View root = inflater.inflate(R.layout.dialog_preschool_detail, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a tree inflated elsewhere, as long as every id sits under rootView with the expected
   * class.
   */
  @NonNull
  public static DialogPreschoolDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step writes id before its lookup, so a break leaves id at the failing entry. With
      // btnPhone and tvStudents both missing, the message names btnPhone, the earlier of the two.
      id = R.id.btnLink;
      AppCompatButton btnLink = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnLink == null) {
        break missingId;
      }

      id = R.id.btnPayment;
      AppCompatButton btnPayment = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.id.btnPhone;
      AppCompatButton btnPhone = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llPenaltyRecord;
      LinearLayout llPenaltyRecord = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPenaltyRecord == null) {
        break missingId;
      }

      id = R.id.llSchoolBus;
      ConstraintLayout llSchoolBus = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSchoolBus == null) {
        break missingId;
      }

      id = R.id.networkContentView;
      // Cast to the app's own view class; a plain View under this id throws ClassCastException,
      // not the missing-view error.
      NetworkContentView networkContentView = (NetworkContentView) ViewBindings.findChildViewById(rootView, id);
      if (networkContentView == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressTitle;
      TextView tvAddressTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvCreatedAt;
      TextView tvCreatedAt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedAt == null) {
        break missingId;
      }

      id = R.id.tvCreatedId;
      TextView tvCreatedId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedId == null) {
        break missingId;
      }

      id = R.id.tvGradeSchoolAfterSchool;
      TextView tvGradeSchoolAfterSchool = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGradeSchoolAfterSchool == null) {
        break missingId;
      }

      id = R.id.tvIconAddress;
      IconicsTextView tvIconAddress = (IconicsTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIconAddress == null) {
        break missingId;
      }

      id = R.id.tvIconBus;
      IconicsTextView tvIconBus = (IconicsTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIconBus == null) {
        break missingId;
      }

      id = R.id.tvIconFeedback;
      IconicsTextView tvIconFeedback = (IconicsTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIconFeedback == null) {
        break missingId;
      }

      id = R.id.tvIconNotes;
      IconicsTextView tvIconNotes = (IconicsTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIconNotes == null) {
        break missingId;
      }

      id = R.id.tvIndoorArea;
      TextView tvIndoorArea = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIndoorArea == null) {
        break missingId;
      }

      id = R.id.tvLicenseId;
      TextView tvLicenseId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseId == null) {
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

      id = R.id.tvPrinciple;
      TextView tvPrinciple = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrinciple == null) {
        break missingId;
      }

      id = R.id.tvSchoolBus;
      TextView tvSchoolBus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolBus == null) {
        break missingId;
      }

      id = R.id.tvSchoolBusTitle;
      TextView tvSchoolBusTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolBusTitle == null) {
        break missingId;
      }

      id = R.id.tvStudents;
      TextView tvStudents = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStudents == null) {
        break missingId;
      }

      id = R.id.tvTotalArea;
      // tvTotalArea is the last lookup, so it is reported only when every earlier view is present.
      TextView tvTotalArea = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalArea == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups succeed; the FrameLayout cast of rootView is the
      // last check and fails if the layout's root has another class.
      return new DialogPreschoolDetailBinding((FrameLayout) rootView, btnLink, btnPayment, btnPhone,
          llContent, llPenaltyRecord, llSchoolBus, networkContentView, tvAddress, tvAddressTitle,
          tvCreatedAt, tvCreatedId, tvGradeSchoolAfterSchool, tvIconAddress, tvIconBus,
          tvIconFeedback, tvIconNotes, tvIndoorArea, tvLicenseId, tvOutdoorArea, tvPreschoolName,
          tvPreschoolType, tvPrinciple, tvSchoolBus, tvSchoolBusTitle, tvStudents, tvTotalArea);
    }
    // Builds the message from the full resource name of the failing id; this line runs only after
    // a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

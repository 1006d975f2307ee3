/*
 * Holds typed references to a guideline and seven text views inside a ConstraintLayout, each as a
 * final field. The inflate overloads load holder_preschool_penalty and delegate to bind, which is
 * the only path to the private constructor. bind resolves the eight children in a fixed order and
 * returns a binding only when all are present, so every public field is non-null on a returned
 * instance. No public field aliases the root; it is reached only through getRoot.
 */
package com.rentadex.kidsmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.kidsmap.R;

public final class HolderPreschoolPenaltyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline is a child view too, so it is required like the text views, and a layout without
   * it makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLawName;

  @NonNull
  public final TextView tvPenaltyDetail;

  @NonNull
  public final TextView tvPenaltyId;

  @NonNull
  public final TextView tvPrinciple;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvRuleDetail;

  private HolderPreschoolPenaltyBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull Guideline guideline, @NonNull TextView tvDate,
                                        @NonNull TextView tvLawName, @NonNull TextView tvPenaltyDetail,
                                        @NonNull TextView tvPenaltyId, @NonNull TextView tvPrinciple,
                                        @NonNull TextView tvRule, @NonNull TextView tvRuleDetail) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.tvDate = tvDate;
    this.tvLawName = tvLawName;
    this.tvPenaltyDetail = tvPenaltyDetail;
    this.tvPenaltyId = tvPenaltyId;
    this.tvPrinciple = tvPrinciple;
    this.tvRule = tvRule;
    this.tvRuleDetail = tvRuleDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderPreschoolPenaltyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderPreschoolPenaltyBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_preschool_penalty, parent, false);
    // Adding by hand after inflating with attachToRoot false keeps root pointing at the inflated
    // ConstraintLayout. With attachToRoot true, the inflater would return parent instead, and bind
    // would search and cast the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderPreschoolPenaltyBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tvDate;
      // findChildViewById returns its result typed by the assignment, so a view with this id but
      // another class throws ClassCastException here rather than being reported as missing.
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLawName;
      TextView tvLawName = ViewBindings.findChildViewById(rootView, id);
      if (tvLawName == null) {
        break missingId;
      }

      id = R.id.tvPenaltyDetail;
      TextView tvPenaltyDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPenaltyDetail == null) {
        break missingId;
      }

      id = R.id.tvPenaltyId;
      TextView tvPenaltyId = ViewBindings.findChildViewById(rootView, id);
      if (tvPenaltyId == null) {
        break missingId;
      }

      id = R.id.tvPrinciple;
      TextView tvPrinciple = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinciple == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tvRuleDetail;
      TextView tvRuleDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleDetail == null) {
        break missingId;
      }

      return new HolderPreschoolPenaltyBinding((ConstraintLayout) rootView, guideline, tvDate,
              tvLawName, tvPenaltyDetail, tvPenaltyId, tvPrinciple, tvRule, tvRuleDetail);
    }
    // Reached only through a break. For example, a layout that lacks tvRule but has the earlier
    // six views gives a NullPointerException naming tvRule's resource, and tvRuleDetail is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_childcare_slip_item layout: a LinearLayout root with five TableRows (title,
 * daycare, food, material, other) and eight TextViews, a cost one and a description one for each
 * of daycare, food, material and other. inflate creates the view tree without attaching it,
 * optionally adds it to a parent, and passes the root to bind. bind resolves all thirteen children
 * in a fixed order before calling the constructor. It either returns a binding holding every row
 * and every text view, or throws a NullPointerException naming the first id it could not find. The
 * binding only stores references; filling costs and descriptions is left to its callers.
 */
package com.rentadex.kidsmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.kidsmap.R;

public final class FragmentChildcareSlipItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableRow trDaycare;

  @NonNull
  public final TableRow trFood;

  @NonNull
  public final TableRow trMaterial;

  @NonNull
  public final TableRow trOther;

  @NonNull
  public final TableRow trTitle;

  @NonNull
  public final TextView tvDaycareCost;

  @NonNull
  public final TextView tvDaycareDescription;

  @NonNull
  public final TextView tvFoodCost;

  @NonNull
  public final TextView tvFoodDescription;

  @NonNull
  public final TextView tvMaterialCost;

  @NonNull
  public final TextView tvMaterialDescription;

  @NonNull
  public final TextView tvOtherCost;

  @NonNull
  public final TextView tvOtherDescription;

  /**
   * Thirteen child arguments, in the same order bind passes them: the five rows, then the cost and
   * description pairs. Two views of the same type swapped here would still compile, so the order
   * has to be kept by hand.
   */
  private FragmentChildcareSlipItemBinding(@NonNull LinearLayout rootView,
      @NonNull TableRow trDaycare, @NonNull TableRow trFood, @NonNull TableRow trMaterial,
      @NonNull TableRow trOther, @NonNull TableRow trTitle, @NonNull TextView tvDaycareCost,
      @NonNull TextView tvDaycareDescription, @NonNull TextView tvFoodCost,
      @NonNull TextView tvFoodDescription, @NonNull TextView tvMaterialCost,
      @NonNull TextView tvMaterialDescription, @NonNull TextView tvOtherCost,
      @NonNull TextView tvOtherDescription) {
    this.rootView = rootView;
    this.trDaycare = trDaycare;
    this.trFood = trFood;
    this.trMaterial = trMaterial;
    this.trOther = trOther;
    this.trTitle = trTitle;
    this.tvDaycareCost = tvDaycareCost;
    this.tvDaycareDescription = tvDaycareDescription;
    this.tvFoodCost = tvFoodCost;
    this.tvFoodDescription = tvFoodDescription;
    this.tvMaterialCost = tvMaterialCost;
    this.tvMaterialDescription = tvMaterialDescription;
    this.tvOtherCost = tvOtherCost;
    this.tvOtherDescription = tvOtherDescription;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildcareSlipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildcareSlipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the LinearLayout root that bind casts; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_childcare_slip_item, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildcareSlipItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Every lookup searches the whole tree under the root, so TextViews nested inside a TableRow
    // are found the same way as the rows themselves.
    missingId: {
      // The checks run in this fixed sequence, so when several views are absent the error names
      // the earliest; with both trFood and tvOtherCost gone, the message names trFood.
      id = R.id.trDaycare;
      TableRow trDaycare = ViewBindings.findChildViewById(rootView, id);
      if (trDaycare == null) {
        break missingId;
      }

      id = R.id.trFood;
      TableRow trFood = ViewBindings.findChildViewById(rootView, id);
      if (trFood == null) {
        break missingId;
      }

      id = R.id.trMaterial;
      TableRow trMaterial = ViewBindings.findChildViewById(rootView, id);
      if (trMaterial == null) {
        break missingId;
      }

      id = R.id.trOther;
      TableRow trOther = ViewBindings.findChildViewById(rootView, id);
      if (trOther == null) {
        break missingId;
      }

      id = R.id.trTitle;
      TableRow trTitle = ViewBindings.findChildViewById(rootView, id);
      if (trTitle == null) {
        break missingId;
      }

      // Each row's cost view is checked just before its description view, so a row lacking both
      // reports the cost id.
      id = R.id.tvDaycareCost;
      TextView tvDaycareCost = ViewBindings.findChildViewById(rootView, id);
      if (tvDaycareCost == null) {
        break missingId;
      }

      id = R.id.tvDaycareDescription;
      TextView tvDaycareDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDaycareDescription == null) {
        break missingId;
      }

      id = R.id.tvFoodCost;
      TextView tvFoodCost = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodCost == null) {
        break missingId;
      }

      id = R.id.tvFoodDescription;
      TextView tvFoodDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodDescription == null) {
        break missingId;
      }

      id = R.id.tvMaterialCost;
      TextView tvMaterialCost = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialCost == null) {
        break missingId;
      }

      id = R.id.tvMaterialDescription;
      TextView tvMaterialDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialDescription == null) {
        break missingId;
      }

      id = R.id.tvOtherCost;
      TextView tvOtherCost = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherCost == null) {
        break missingId;
      }

      id = R.id.tvOtherDescription;
      TextView tvOtherDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherDescription == null) {
        break missingId;
      }

      // The arguments follow the constructor's order exactly, and the cast requires the root to be
      // a LinearLayout or throws ClassCastException.
      return new FragmentChildcareSlipItemBinding((LinearLayout) rootView, trDaycare, trFood,
          trMaterial, trOther, trTitle, tvDaycareCost, tvDaycareDescription, tvFoodCost,
          tvFoodDescription, tvMaterialCost, tvMaterialDescription, tvOtherCost,
          tvOtherDescription);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a name such as one
    // ending in id/tvFoodCost.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Ties the dialog_map_filter layout to typed references for its fourteen named views, so callers
 * use fields instead of repeated id lookups. inflate builds the view tree and hands its root to
 * bind; bind can also be called directly when a tree already exists. bind finds each view by id,
 * checks that it is present, casts it, and passes all of them to the private constructor. The
 * result never changes, since every field is final and set once. A missing view stops binding with
 * a NullPointerException naming its id, and a view of the wrong class fails its cast.
 */
package com.rentadex.kidsmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.flexbox.FlexboxLayout;
import com.rentadex.kidsmap.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Only built through bind, since the constructor is private; implementing ViewBinding lets generic
 * code reach the root through getRoot.
 */
public final class DialogMapFilterBinding implements ViewBinding {
  /**
   * The layout's top view, which bind requires to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNegative;

  @NonNull
  public final AppCompatButton btnPositive;

  /**
   * The eight check boxes below are looked up and stored only; this class reads and changes none
   * of their state.
   */
  @NonNull
  public final CheckBox cbFamilyLikeChildcare;

  @NonNull
  public final CheckBox cbNonprofitPreschool;

  @NonNull
  public final CheckBox cbPrivateChildcare;

  @NonNull
  public final CheckBox cbPrivatePreschool;

  @NonNull
  public final CheckBox cbPublicChildcare;

  @NonNull
  public final CheckBox cbPublicPreschool;

  @NonNull
  public final CheckBox cbQuasiPublicChildcare;

  @NonNull
  public final CheckBox cbQuasiPublicPreschool;

  @NonNull
  public final FlexboxLayout flChildcare;

  @NonNull
  public final FlexboxLayout flPreschool;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so bind applies no cast to it.
   */
  @NonNull
  public final View vSpacer;

  /**
   * Takes views that bind has already found and checked, so it does no null checks of its own.
   */
  private DialogMapFilterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNegative, @NonNull AppCompatButton btnPositive,
      @NonNull CheckBox cbFamilyLikeChildcare, @NonNull CheckBox cbNonprofitPreschool,
      @NonNull CheckBox cbPrivateChildcare, @NonNull CheckBox cbPrivatePreschool,
      @NonNull CheckBox cbPublicChildcare, @NonNull CheckBox cbPublicPreschool,
      @NonNull CheckBox cbQuasiPublicChildcare, @NonNull CheckBox cbQuasiPublicPreschool,
      @NonNull FlexboxLayout flChildcare, @NonNull FlexboxLayout flPreschool,
      @NonNull TextView tvTitle, @NonNull View vSpacer) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.cbFamilyLikeChildcare = cbFamilyLikeChildcare;
    this.cbNonprofitPreschool = cbNonprofitPreschool;
    this.cbPrivateChildcare = cbPrivateChildcare;
    this.cbPrivatePreschool = cbPrivatePreschool;
    this.cbPublicChildcare = cbPublicChildcare;
    this.cbPublicPreschool = cbPublicPreschool;
    this.cbQuasiPublicChildcare = cbQuasiPublicChildcare;
    this.cbQuasiPublicPreschool = cbQuasiPublicPreschool;
    this.flChildcare = flChildcare;
    this.flPreschool = flPreschool;
    this.tvTitle = tvTitle;
    this.vSpacer = vSpacer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and nothing
   * is attached.
   */
  @NonNull
  public static DialogMapFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is called on it.
   */
  @NonNull
  public static DialogMapFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is what
    // bind needs; a given parent still supplies layout parameters, and the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.dialog_map_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that holds these ids beneath rootView, including one inflated elsewhere; it
   * creates no views.
   */
  @NonNull
  public static DialogMapFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed.
      // Lookups run in field order: if btnPositive and tvTitle are both missing, the error names
      // btnPositive.
      id = R.id.btnNegative;
      // A view found under this id that is not an AppCompatButton throws ClassCastException here
      // rather than the missing-view error.
      AppCompatButton btnNegative = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      AppCompatButton btnPositive = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.cbFamilyLikeChildcare;
      CheckBox cbFamilyLikeChildcare = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbFamilyLikeChildcare == null) {
        break missingId;
      }

      id = R.id.cbNonprofitPreschool;
      CheckBox cbNonprofitPreschool = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbNonprofitPreschool == null) {
        break missingId;
      }

      id = R.id.cbPrivateChildcare;
      CheckBox cbPrivateChildcare = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbPrivateChildcare == null) {
        break missingId;
      }

      id = R.id.cbPrivatePreschool;
      CheckBox cbPrivatePreschool = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbPrivatePreschool == null) {
        break missingId;
      }

      id = R.id.cbPublicChildcare;
      CheckBox cbPublicChildcare = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbPublicChildcare == null) {
        break missingId;
      }

      id = R.id.cbPublicPreschool;
      CheckBox cbPublicPreschool = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbPublicPreschool == null) {
        break missingId;
      }

      id = R.id.cbQuasiPublicChildcare;
      CheckBox cbQuasiPublicChildcare = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbQuasiPublicChildcare == null) {
        break missingId;
      }

      id = R.id.cbQuasiPublicPreschool;
      CheckBox cbQuasiPublicPreschool = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbQuasiPublicPreschool == null) {
        break missingId;
      }

      id = R.id.flChildcare;
      FlexboxLayout flChildcare = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (flChildcare == null) {
        break missingId;
      }

      id = R.id.flPreschool;
      FlexboxLayout flPreschool = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (flPreschool == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vSpacer;
      View vSpacer = ViewBindings.findChildViewById(rootView, id);
      if (vSpacer == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast of rootView throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new DialogMapFilterBinding((LinearLayout) rootView, btnNegative, btnPositive,
          cbFamilyLikeChildcare, cbNonprofitPreschool, cbPrivateChildcare, cbPrivatePreschool,
          cbPublicChildcare, cbPublicPreschool, cbQuasiPublicChildcare, cbQuasiPublicPreschool,
          flChildcare, flPreschool, tvTitle, vSpacer);
    }
    // Turns the numeric id into its full resource name for the message; this line is reached only
    // through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the views of the dialog_report layout, a LinearLayout root holding a RadioGroup, five
 * reason RadioButtons and a positive AppCompatButton, as public final fields that callers read
 * directly. Both inflate methods end in bind, and bind can also be given a view that was inflated
 * elsewhere. bind finds every child before it calls the private constructor. So a binding exists
 * only with all seven views present, and a missing view throws instead of leaving a half-filled
 * object.
 */
package com.rentadex.kidsmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.kidsmap.R;

public final class DialogReportBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnPositive;

  @NonNull
  public final RadioButton reasonFive;

  @NonNull
  public final RadioButton reasonFour;

  @NonNull
  public final RadioButton reasonOne;

  @NonNull
  public final RadioButton reasonThree;

  @NonNull
  public final RadioButton reasonTwo;

  @NonNull
  public final RadioGroup rgReasons;

  /**
   * Private so that bind is the only way in, which ensures no argument here is null.
   */
  private DialogReportBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnPositive,
      @NonNull RadioButton reasonFive, @NonNull RadioButton reasonFour,
      @NonNull RadioButton reasonOne, @NonNull RadioButton reasonThree,
      @NonNull RadioButton reasonTwo, @NonNull RadioGroup rgReasons) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.reasonFive = reasonFive;
    this.reasonFour = reasonFour;
    this.reasonOne = reasonOne;
    this.reasonThree = reasonThree;
    this.reasonTwo = reasonTwo;
    this.rgReasons = rgReasons;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflate with true returns the parent rather than
    // the layout root, and bind needs the root itself; parent still supplies layout params, and
    // attaching is done by the addView below.
    View root = inflater.inflate(R.layout.dialog_report, parent, false);
    // Passing true with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the one that
    // failed, and success returns from inside it, so the lines after the block run only on
    // failure.
    missingId: {
      id = R.id.btnPositive;
      AppCompatButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.reasonFive;
      RadioButton reasonFive = ViewBindings.findChildViewById(rootView, id);
      if (reasonFive == null) {
        break missingId;
      }

      id = R.id.reasonFour;
      RadioButton reasonFour = ViewBindings.findChildViewById(rootView, id);
      if (reasonFour == null) {
        break missingId;
      }

      id = R.id.reasonOne;
      RadioButton reasonOne = ViewBindings.findChildViewById(rootView, id);
      if (reasonOne == null) {
        break missingId;
      }

      id = R.id.reasonThree;
      RadioButton reasonThree = ViewBindings.findChildViewById(rootView, id);
      if (reasonThree == null) {
        break missingId;
      }

      id = R.id.reasonTwo;
      RadioButton reasonTwo = ViewBindings.findChildViewById(rootView, id);
      if (reasonTwo == null) {
        break missingId;
      }

      id = R.id.rgReasons;
      RadioGroup rgReasons = ViewBindings.findChildViewById(rootView, id);
      if (rgReasons == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogReportBinding((LinearLayout) rootView, btnPositive, reasonFive, reasonFour,
          reasonOne, reasonThree, reasonTwo, rgReasons);
    }
    // getResourceName gives the package-qualified name, so a missing rgReasons produces a message
    // ending in id/rgReasons rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

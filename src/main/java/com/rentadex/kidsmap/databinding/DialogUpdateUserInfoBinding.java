/*
 * Binds the dialog_update_user_info layout: a LinearLayout root, an AppCompatButton btnPositive
 * and a TextInputEditText etUserName. Both inflate methods funnel into bind, which checks the two
 * children in turn and throws on the first one absent. Otherwise it wraps them, so a returned
 * binding always holds both views.
 */
package com.rentadex.kidsmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.rentadex.kidsmap.R;

public final class DialogUpdateUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnPositive;

  @NonNull
  public final TextInputEditText etUserName;

  private DialogUpdateUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnPositive, @NonNull TextInputEditText etUserName) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.etUserName = etUserName;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; bind needs the layout root, which inflate would
    // not return if attachToRoot were true.
    View root = inflater.inflate(R.layout.dialog_update_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateUserInfoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Two checks, btnPositive then etUserName; a layout lacking both reports btnPositive.
    missingId: {
      id = R.id.btnPositive;
      AppCompatButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.etUserName;
      TextInputEditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new DialogUpdateUserInfoBinding((LinearLayout) rootView, btnPositive, etUserName);
    }
    // The int id left by the failed lookup becomes a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

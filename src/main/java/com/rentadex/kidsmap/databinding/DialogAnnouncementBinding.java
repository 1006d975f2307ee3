/*
 * Binds the announcement dialog layout. inflate builds the view tree, then bind finds seven
 * required children by id and passes them with the LinearLayout root to the private constructor. A
 * missing child ends bind with a NullPointerException naming its id, so every field of an instance
 * refers to a real view.
 */
package com.rentadex.kidsmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rentadex.kidsmap.R;

import androidx.viewbinding.ViewBindings;

public final class DialogAnnouncementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNegative;

  @NonNull
  public final AppCompatButton btnPositive;

  @NonNull
  public final ConstraintLayout cvImage;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vSpacer;

  /**
   * Stores references only and relies on bind's checks. The buttons, and the two text views, share
   * types, so the argument order in bind must stay aligned with this list.
   */
  private DialogAnnouncementBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNegative, @NonNull AppCompatButton btnPositive,
      @NonNull ConstraintLayout cvImage, @NonNull ImageView ivImage, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull View vSpacer) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.cvImage = cvImage;
    this.ivImage = ivImage;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vSpacer = vSpacer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only. Attaching happens below, and requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnnouncementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If, say, ivImage is absent, the first three lookups pass, id is left as R.id.ivImage, and
    // the code breaks out before tvContent is looked at.
    missingId: {
      id = R.id.btnNegative;
      AppCompatButton btnNegative = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      AppCompatButton btnPositive = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.cvImage;
      ConstraintLayout cvImage = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vSpacer;
      // There is no cast, since the field is a plain View. Any kind of view with this id is
      // accepted; only its absence fails.
      View vSpacer = ViewBindings.findChildViewById(rootView, id);
      if (vSpacer == null) {
        break missingId;
      }

      // Casting the root throws a ClassCastException if the layout's outermost view is not a
      // LinearLayout.
      return new DialogAnnouncementBinding((LinearLayout) rootView, btnNegative, btnPositive,
          cvImage, ivImage, tvContent, tvTitle, vSpacer);
    }
    // id still holds the failed lookup's id, which getResourceName turns into a readable
    // package:id/entryName for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

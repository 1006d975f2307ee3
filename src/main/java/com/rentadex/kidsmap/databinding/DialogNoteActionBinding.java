/*
 * Binds the dialog_note_action layout, a LinearLayout root holding three LinearLayout children, to
 * final fields. inflate builds the tree and passes its root to bind. bind looks up each child by
 * id in order and throws a NullPointerException naming the first id it cannot find, or a
 * ClassCastException if a view has another class.
 */
package com.rentadex.kidsmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rentadex.kidsmap.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogNoteActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llShareNoteImage;

  @NonNull
  public final LinearLayout llShareNoteText;

  private DialogNoteActionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llShareNoteImage, @NonNull LinearLayout llShareNoteText) {
    this.rootView = rootView;
    this.llDelete = llDelete;
    this.llShareNoteImage = llShareNoteImage;
    this.llShareNoteText = llShareNoteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoteActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoteActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root; the optional parent only
    // contributes layout parameters until the addView below.
    View root = inflater.inflate(R.layout.dialog_note_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoteActionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookup order llDelete, llShareNoteImage, llShareNoteText decides which id is reported
      // when more than one is missing.
      id = R.id.llDelete;
      LinearLayout llDelete = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llShareNoteImage;
      LinearLayout llShareNoteImage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llShareNoteImage == null) {
        break missingId;
      }

      id = R.id.llShareNoteText;
      LinearLayout llShareNoteText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llShareNoteText == null) {
        break missingId;
      }

      // Every lookup succeeded by this point; the root is cast to LinearLayout, so a layout with a
      // root of another class fails here.
      return new DialogNoteActionBinding((LinearLayout) rootView, llDelete, llShareNoteImage,
          llShareNoteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the six text views of a card layout, plus the card itself. inflate
 * builds the tree from holder_preschool_note and passes the root to bind, and bind can also be
 * called on a view that is already inflated. bind casts the root, looks up each text view in a
 * fixed order and calls the private constructor only once all are found; the first absent view
 * aborts with its resource name.
 */
package com.rentadex.kidsmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.kidsmap.R;

public final class HolderPreschoolNoteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * cvRoot and rootView are one object, since bind passes the same cast root for both.
   */
  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvIndoorNote;

  @NonNull
  public final TextView tvOutdoorNote;

  @NonNull
  public final TextView tvPreschoolName;

  @NonNull
  public final TextView tvPreschoolType;

  @NonNull
  public final TextView tvStyleNote;

  private HolderPreschoolNoteBinding(@NonNull CardView rootView, @NonNull CardView cvRoot,
                                     @NonNull TextView tvAddress, @NonNull TextView tvIndoorNote,
                                     @NonNull TextView tvOutdoorNote, @NonNull TextView tvPreschoolName,
                                     @NonNull TextView tvPreschoolType, @NonNull TextView tvStyleNote) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.tvAddress = tvAddress;
    this.tvIndoorNote = tvIndoorNote;
    this.tvOutdoorNote = tvOutdoorNote;
    this.tvPreschoolName = tvPreschoolName;
    this.tvPreschoolType = tvPreschoolType;
    this.tvStyleNote = tvStyleNote;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderPreschoolNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // has no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderPreschoolNoteBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent create fitting LayoutParams while the call still
    // returns the inflated root that bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.holder_preschool_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderPreschoolNoteBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a CardView throws
      // ClassCastException even if some text views are also missing.
      CardView cvRoot = (CardView) rootView;

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvIndoorNote;
      TextView tvIndoorNote = ViewBindings.findChildViewById(rootView, id);
      if (tvIndoorNote == null) {
        break missingId;
      }

      id = R.id.tvOutdoorNote;
      TextView tvOutdoorNote = ViewBindings.findChildViewById(rootView, id);
      if (tvOutdoorNote == null) {
        break missingId;
      }

      id = R.id.tvPreschoolName;
      TextView tvPreschoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvPreschoolName == null) {
        break missingId;
      }

      id = R.id.tvPreschoolType;
      TextView tvPreschoolType = ViewBindings.findChildViewById(rootView, id);
      if (tvPreschoolType == null) {
        break missingId;
      }

      id = R.id.tvStyleNote;
      TextView tvStyleNote = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleNote == null) {
        break missingId;
      }

      return new HolderPreschoolNoteBinding((CardView) rootView, cvRoot, tvAddress, tvIndoorNote,
              tvOutdoorNote, tvPreschoolName, tvPreschoolType, tvStyleNote);
    }
    // id still holds the last id tried. For example, if tvIndoorNote is missing, the message ends
    // with that id's full resource name in package:id/tvIndoorNote form, and tvOutdoorNote and the
    // later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

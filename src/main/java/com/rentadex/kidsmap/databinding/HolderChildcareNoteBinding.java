/*
 * Wraps the holder_childcare_note layout, whose CardView root contains eight TextViews, in one
 * object so its views are found once and then reached by field. inflate builds the tree and passes
 * its root to bind, which also accepts a tree inflated elsewhere. Lookups run in a fixed order,
 * and the first absent id aborts with an exception that carries its resource name.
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

import com.rentadex.kidsmap.R;

import androidx.viewbinding.ViewBindings;

public final class HolderChildcareNoteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Not a separate child: bind assigns it the root view itself, so cvRoot and getRoot() return the
   * same CardView.
   */
  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvChildcareName;

  @NonNull
  public final TextView tvChildcareType;

  @NonNull
  public final TextView tvCleaningNote;

  @NonNull
  public final TextView tvDailyRoutineNote;

  @NonNull
  public final TextView tvFoodNote;

  @NonNull
  public final TextView tvSafetyNote;

  @NonNull
  public final TextView tvStaffQualityNote;

  /**
   * All eight TextView parameters share one type, so their order must match the call in bind
   * exactly. A swap would compile and silently bind the wrong text.
   */
  private HolderChildcareNoteBinding(@NonNull CardView rootView, @NonNull CardView cvRoot,
      @NonNull TextView tvAddress, @NonNull TextView tvChildcareName,
      @NonNull TextView tvChildcareType, @NonNull TextView tvCleaningNote,
      @NonNull TextView tvDailyRoutineNote, @NonNull TextView tvFoodNote,
      @NonNull TextView tvSafetyNote, @NonNull TextView tvStaffQualityNote) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.tvAddress = tvAddress;
    this.tvChildcareName = tvChildcareName;
    this.tvChildcareType = tvChildcareType;
    this.tvCleaningNote = tvCleaningNote;
    this.tvDailyRoutineNote = tvDailyRoutineNote;
    this.tvFoodNote = tvFoodNote;
    this.tvSafetyNote = tvSafetyNote;
    this.tvStaffQualityNote = tvStaffQualityNote;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderChildcareNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderChildcareNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when non-null, only lets the inflater build layout params for the root; the view
    // is not added to it here.
    View root = inflater.inflate(R.layout.holder_childcare_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderChildcareNoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast happens before any id is assigned and has no null check. A root that is not a
      // CardView therefore throws ClassCastException instead of the missing-view exception.
      CardView cvRoot = (CardView) rootView;

      // Lookups go in declaration order. If both tvFoodNote and tvSafetyNote were absent, the
      // exception would name tvFoodNote, because the block exits at the first failure.
      id = R.id.tvAddress;
      TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvChildcareName;
      TextView tvChildcareName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChildcareName == null) {
        break missingId;
      }

      id = R.id.tvChildcareType;
      TextView tvChildcareType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChildcareType == null) {
        break missingId;
      }

      id = R.id.tvCleaningNote;
      TextView tvCleaningNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCleaningNote == null) {
        break missingId;
      }

      id = R.id.tvDailyRoutineNote;
      TextView tvDailyRoutineNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDailyRoutineNote == null) {
        break missingId;
      }

      id = R.id.tvFoodNote;
      TextView tvFoodNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFoodNote == null) {
        break missingId;
      }

      id = R.id.tvSafetyNote;
      TextView tvSafetyNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSafetyNote == null) {
        break missingId;
      }

      id = R.id.tvStaffQualityNote;
      TextView tvStaffQualityNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStaffQualityNote == null) {
        break missingId;
      }

      return new HolderChildcareNoteBinding((CardView) rootView, cvRoot, tvAddress, tvChildcareName,
          tvChildcareType, tvCleaningNote, tvDailyRoutineNote, tvFoodNote, tvSafetyNote,
          tvStaffQualityNote);
    }
    // The message is built only on failure, so a successful bind never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

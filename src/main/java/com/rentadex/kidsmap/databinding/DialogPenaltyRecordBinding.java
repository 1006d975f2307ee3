/*
 * Binds the dialog_penalty_record layout to a RecyclerView, a TextView and the root LinearLayout,
 * which is exposed twice: as getRoot and as llContent. bind casts the root first, then finds
 * rvPenaltyRecord and tvPreschoolName by id. It throws a NullPointerException naming the first of
 * these that is absent.
 */
package com.rentadex.kidsmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.rentadex.kidsmap.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogPenaltyRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind sets it from the root rather than by id lookup, so no
   * missing-view check covers it.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvPenaltyRecord;

  @NonNull
  public final TextView tvPreschoolName;

  private DialogPenaltyRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull RecyclerView rvPenaltyRecord,
      @NonNull TextView tvPreschoolName) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.rvPenaltyRecord = rvPenaltyRecord;
    this.tvPreschoolName = tvPreschoolName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPenaltyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPenaltyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view equal to the layout root that bind casts; attachment, if
    // requested, goes through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_penalty_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPenaltyRecordBinding bind(@NonNull View rootView) {
    // The root view itself is the content layout.
    LinearLayout llContent = (LinearLayout) rootView;

    // Leaves the block with the id of the first view that is missing.
    int id;
    // The root cast above has already run, so a root that is not a LinearLayout throws
    // ClassCastException before any id is checked.
    missingId: {
      id = R.id.rvPenaltyRecord;
      RecyclerView rvPenaltyRecord = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPenaltyRecord == null) {
        break missingId;
      }

      id = R.id.tvPreschoolName;
      TextView tvPreschoolName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPreschoolName == null) {
        break missingId;
      }

      return new DialogPenaltyRecordBinding((LinearLayout) rootView, llContent, rvPenaltyRecord,
          tvPreschoolName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

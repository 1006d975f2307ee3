/*
 * Binds the fragment_childcare_note_item layout: a FrameLayout root holding an AppCompatButton
 * btnGoMap, a LinearLayout llEmpty, a TextView tvTimeStamp, a NetworkContentView and a
 * RecyclerView rvChildcareNotes. inflate and bind follow the same path as the other bindings:
 * inflate unattached, add to the parent on request, then resolve each child by id. bind throws on
 * the first absent child, so a binding it returns never holds a null view.
 */
package com.rentadex.kidsmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.kidsmap.R;
import com.rentadex.kidsmap.component.view.NetworkContentView;

public final class FragmentChildcareNoteItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnGoMap;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final NetworkContentView networkContentView;

  @NonNull
  public final RecyclerView rvChildcareNotes;

  @NonNull
  public final TextView tvTimeStamp;

  /**
   * The parameter order differs from the field order and from bind's lookup order: tvTimeStamp
   * comes third, before networkContentView and rvChildcareNotes. Any call must follow the
   * parameters, not the fields.
   */
  private FragmentChildcareNoteItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnGoMap, @NonNull LinearLayout llEmpty,
      @NonNull TextView tvTimeStamp,
      @NonNull NetworkContentView networkContentView, @NonNull RecyclerView rvChildcareNotes) {
    this.rootView = rootView;
    this.btnGoMap = btnGoMap;
    this.llEmpty = llEmpty;
    this.networkContentView = networkContentView;
    this.rvChildcareNotes = rvChildcareNotes;
    this.tvTimeStamp = tvTimeStamp;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildcareNoteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildcareNoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, the inflater returns the layout's own FrameLayout root, which is what bind
    // casts and wraps.
    View root = inflater.inflate(R.layout.fragment_childcare_note_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildcareNoteItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups go btnGoMap, llEmpty, networkContentView, rvChildcareNotes, tvTimeStamp; the first
    // absent one is the one reported.
    missingId: {
      id = R.id.btnGoMap;
      AppCompatButton btnGoMap = ViewBindings.findChildViewById(rootView, id);
      if (btnGoMap == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.networkContentView;
      NetworkContentView networkContentView = ViewBindings.findChildViewById(rootView, id);
      if (networkContentView == null) {
        break missingId;
      }

      id = R.id.rvChildcareNotes;
      RecyclerView rvChildcareNotes = ViewBindings.findChildViewById(rootView, id);
      if (rvChildcareNotes == null) {
        break missingId;
      }

      id = R.id.tvTimeStamp;
      TextView tvTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStamp == null) {
        break missingId;
      }

      // tvTimeStamp is passed third to match the constructor, even though it was looked up last.
      return new FragmentChildcareNoteItemBinding((FrameLayout) rootView, btnGoMap, llEmpty,
          tvTimeStamp,
          networkContentView, rvChildcareNotes);
    }
    // Runs only after a break from the block above, so id is the failing lookup, never a later
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the fragment_preschool_note_item layout, or wraps an already inflated copy of it, and
 * exposes its FrameLayout root plus four child views as typed final fields. Both inflate overloads
 * funnel into bind, which looks up every child by id once and fails fast if any is absent, so
 * callers never get a half-filled binding. Holding the instance lets code reach the views without
 * repeated findViewById calls.
 */
package com.rentadex.kidsmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentadex.kidsmap.R;
import com.rentadex.kidsmap.component.view.NetworkContentView;

import androidx.viewbinding.ViewBindings;

public final class FragmentPreschoolNoteItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, narrowed to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnGoMap;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final NetworkContentView networkContentView;

  @NonNull
  public final RecyclerView rvPreschoolNotes;

  /**
   * Private so that bind is the only way in; bind calls it only after all four lookups succeeded,
   * so every field is non-null.
   */
  private FragmentPreschoolNoteItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnGoMap, @NonNull LinearLayout llEmpty,
      @NonNull NetworkContentView networkContentView,
      @NonNull RecyclerView rvPreschoolNotes) {
    this.rootView = rootView;
    this.btnGoMap = btnGoMap;
    this.llEmpty = llEmpty;
    this.networkContentView = networkContentView;
    this.rvPreschoolNotes = rvPreschoolNotes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreschoolNoteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout params are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreschoolNoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root rather than the parent. A true attachToParent then adds the view by hand, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_preschool_note_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreschoolNoteItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnGoMap;
      AppCompatButton btnGoMap = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnGoMap == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.networkContentView;
      NetworkContentView networkContentView = (NetworkContentView) ViewBindings.findChildViewById(rootView, id);
      if (networkContentView == null) {
        break missingId;
      }

      id = R.id.rvPreschoolNotes;
      RecyclerView rvPreschoolNotes = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPreschoolNotes == null) {
        break missingId;
      }

      return new FragmentPreschoolNoteItemBinding((FrameLayout) rootView, btnGoMap, llEmpty,
          networkContentView, rvPreschoolNotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

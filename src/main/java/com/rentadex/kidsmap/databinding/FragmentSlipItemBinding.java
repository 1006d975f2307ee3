/*
 * Binds the fragment_slip_item layout, a LinearLayout root with a single RecyclerView child,
 * either by inflating it or by wrapping a view the caller already has.
 */
package com.rentadex.kidsmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentadex.kidsmap.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentSlipItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The one child view held; bind guarantees it is non-null.
   */
  @NonNull
  public final RecyclerView rvSlip;

  private FragmentSlipItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSlip) {
    this.rootView = rootView;
    this.rvSlip = rvSlip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSlipItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSlipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_slip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSlipItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Only one lookup runs here, so the only id that can reach the throw below is rvSlip.
    missingId: {
      id = R.id.rvSlip;
      RecyclerView rvSlip = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSlip == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and the cast throws ClassCastException if the
      // given view is not a LinearLayout.
      return new FragmentSlipItemBinding((LinearLayout) rootView, rvSlip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

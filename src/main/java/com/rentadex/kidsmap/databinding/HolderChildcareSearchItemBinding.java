/*
 * Holds typed references to the holder_childcare_search_item layout: a LinearLayout root and five
 * TextViews found beneath it. The static inflate methods create the layout and delegate to bind,
 * which is also the entry point for a view that already exists. Construction succeeds only when
 * every lookup returns a view.
 */
package com.rentadex.kidsmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentadex.kidsmap.R;

import androidx.viewbinding.ViewBindings;

public final class HolderChildcareSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of the root; bind fills it by casting rootView, not by an id search.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvChildcareName;

  @NonNull
  public final TextView tvChildcareType;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvType;

  private HolderChildcareSearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull TextView tvAddress,
      @NonNull TextView tvChildcareName, @NonNull TextView tvChildcareType,
      @NonNull TextView tvCity, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvAddress = tvAddress;
    this.tvChildcareName = tvChildcareName;
    this.tvChildcareType = tvChildcareType;
    this.tvCity = tvCity;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderChildcareSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, since parent.addView is then called
   * directly.
   */
  @NonNull
  public static HolderChildcareSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so this returns the item root itself, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.holder_childcare_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderChildcareSearchItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // tvAddress, tvChildcareName, tvChildcareType, tvCity and tvType are checked in that order. A
    // layout lacking only tvCity passes the first three lookups, then throws naming tvCity, and
    // tvType is never searched.
    missingId: {
      LinearLayout llRoot = (LinearLayout) rootView;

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

      id = R.id.tvCity;
      TextView tvCity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as llRoot, so both fields hold
      // the same LinearLayout.
      return new HolderChildcareSearchItemBinding((LinearLayout) rootView, llRoot, tvAddress,
          tvChildcareName, tvChildcareType, tvCity, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

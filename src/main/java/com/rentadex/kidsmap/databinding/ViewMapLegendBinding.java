/*
 * Binds the map legend layout, a LinearLayout root with two text views. inflate builds the layout
 * and passes it to bind. bind looks up both text views by id and returns a binding, or throws a
 * NullPointerException naming the first view it could not find.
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
import androidx.viewbinding.ViewBindings;

import com.rentadex.kidsmap.R;

public final class ViewMapLegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNonprofit;

  @NonNull
  public final TextView tvTitle;

  private ViewMapLegendBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNonprofit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvNonprofit = tvNonprofit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the layout is inflated unattached, bind gets the legend root. With attachToParent
    // true, the parent must not be null.
    View root = inflater.inflate(R.layout.view_map_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapLegendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in a fixed order, first tvNonprofit and then tvTitle, and id tracks the
      // current one. If both are missing, only tvNonprofit is reported.
      id = R.id.tvNonprofit;
      TextView tvNonprofit = ViewBindings.findChildViewById(rootView, id);
      if (tvNonprofit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewMapLegendBinding((LinearLayout) rootView, tvNonprofit, tvTitle);
    }
    // getResourceName turns the numeric id back into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

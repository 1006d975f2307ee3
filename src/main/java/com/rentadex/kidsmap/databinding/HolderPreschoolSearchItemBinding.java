/*
 * Holds typed references to the five text views of a LinearLayout, together with the layout
 * itself. inflate loads holder_preschool_search_item, optionally adds it to the given parent, and
 * passes the root to bind. bind checks each child in a fixed order and builds the instance only
 * when all five exist. The root appears twice: as llRoot and through getRoot.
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

public final class HolderPreschoolSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the cast root in bind, so it is the same LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvPreschoolName;

  @NonNull
  public final TextView tvPreschoolType;

  @NonNull
  public final TextView tvType;

  private HolderPreschoolSearchItemBinding(@NonNull LinearLayout rootView,
                                           @NonNull LinearLayout llRoot, @NonNull TextView tvAddress,
                                           @NonNull TextView tvCity, @NonNull TextView tvPreschoolName,
                                           @NonNull TextView tvPreschoolType, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvAddress = tvAddress;
    this.tvCity = tvCity;
    this.tvPreschoolName = tvPreschoolName;
    this.tvPreschoolType = tvPreschoolType;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderPreschoolSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout attributes yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderPreschoolSearchItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the branch below calls addView on it.
    // attachToRoot stays false so that root is the inflated layout and not parent.
    View root = inflater.inflate(R.layout.holder_preschool_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderPreschoolSearchItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      // Casting the root comes first, so a root of another class fails with ClassCastException
      // before any child is checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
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

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new HolderPreschoolSearchItemBinding((LinearLayout) rootView, llRoot, tvAddress, tvCity,
              tvPreschoolName, tvPreschoolType, tvType);
    }
    // Example: with tvCity absent, id holds R.id.tvCity when the break runs, and the exception
    // message ends with its resource name, such as package:id/tvCity. tvPreschoolName and the
    // later views are not examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the home banner layout, a LinearLayout root that holds one ViewPager2. inflate builds the
 * layout and passes it to bind, which finds the pager by id. bind then returns a binding with both
 * references, or throws a NullPointerException naming the missing id.
 */
package com.rentadex.kidsmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.rentadex.kidsmap.R;

public final class ViewHomeBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 vp2Banner;

  private ViewHomeBannerBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 vp2Banner) {
    this.rootView = rootView;
    this.vp2Banner = vp2Banner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is the layout root. A true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.view_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vp2Banner;
      ViewPager2 vp2Banner = ViewBindings.findChildViewById(rootView, id);
      if (vp2Banner == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, and any other root type throws
      // ClassCastException.
      return new ViewHomeBannerBinding((LinearLayout) rootView, vp2Banner);
    }
    // Only one lookup exists, so reaching this point always means vp2Banner was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

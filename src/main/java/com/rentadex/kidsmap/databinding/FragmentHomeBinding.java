/*
 * Binds the fragment_home layout: a CoordinatorLayout root with an AppBarLayout, a HomeBannerView,
 * a NetworkContentView and a RecyclerView rvPictureBooks. inflate produces the view tree
 * unattached, adds it to the parent only on request, and delegates to bind. bind finds the four
 * children in order and builds the binding, or throws a NullPointerException with the first
 * missing id's name. The root type is fixed by the cast in bind, so this layout must keep a
 * CoordinatorLayout at its top.
 */
package com.rentadex.kidsmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rentadex.kidsmap.R;
import com.rentadex.kidsmap.component.view.NetworkContentView;
import com.rentadex.kidsmap.mvvm.view.main.HomeBannerView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final HomeBannerView homeBannerView;

  @NonNull
  public final NetworkContentView networkContentView;

  @NonNull
  public final RecyclerView rvPictureBooks;

  /**
   * Private and called only from bind, after each of the four views has been checked for null.
   */
  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull HomeBannerView homeBannerView,
      @NonNull NetworkContentView networkContentView, @NonNull RecyclerView rvPictureBooks) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.homeBannerView = homeBannerView;
    this.networkContentView = networkContentView;
    this.rvPictureBooks = rvPictureBooks;
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the CoordinatorLayout root and not the
    // parent, which bind could not cast.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Checked order: appBarLayout, homeBannerView, networkContentView, rvPictureBooks; a layout
    // missing the last two reports networkContentView.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.homeBannerView;
      HomeBannerView homeBannerView = ViewBindings.findChildViewById(rootView, id);
      if (homeBannerView == null) {
        break missingId;
      }

      id = R.id.networkContentView;
      NetworkContentView networkContentView = ViewBindings.findChildViewById(rootView, id);
      if (networkContentView == null) {
        break missingId;
      }

      id = R.id.rvPictureBooks;
      RecyclerView rvPictureBooks = ViewBindings.findChildViewById(rootView, id);
      if (rvPictureBooks == null) {
        break missingId;
      }

      // A layout whose root is not a CoordinatorLayout throws ClassCastException here, after all
      // four lookups have passed.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, appBarLayout, homeBannerView,
          networkContentView, rvPictureBooks);
    }
    // Only a break out of the labeled block gets here, with id set to the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Builds a typed handle on the fragment_profile layout: a LinearLayout root holding an
 * AppBarLayout, an ImageView, five LinearLayouts and a TextView. Either inflate overload creates
 * the view tree and hands it to bind. bind resolves the eight ids in declaration order and
 * constructs the binding only when all are found. The fields point at views inside the inflated
 * hierarchy, so changes made through them show up in that tree.
 */
package com.rentadex.kidsmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.rentadex.kidsmap.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llGooglePlayStore;

  @NonNull
  public final LinearLayout llLogOut;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final TextView tvUserName;

  /**
   * Takes views that bind has already checked. The argument order must match the call in bind:
   * five parameters share the LinearLayout type, so a swap would compile silently.
   */
  private FragmentProfileBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView ivUserAvatar,
      @NonNull LinearLayout llAbout, @NonNull LinearLayout llFeedback,
      @NonNull LinearLayout llGooglePlayStore, @NonNull LinearLayout llLogOut,
      @NonNull LinearLayout llUser, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivUserAvatar = ivUserAvatar;
    this.llAbout = llAbout;
    this.llFeedback = llFeedback;
    this.llGooglePlayStore = llGooglePlayStore;
    this.llLogOut = llLogOut;
    this.llUser = llUser;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. Attachment is done
    // separately below, so the returned view is always the fragment_profile root.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before looking it up, so a break leaves id holding exactly the view
    // that failed. For example, if llFeedback is missing, the block stops there and
    // llGooglePlayStore onward is never queried.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.llAbout;
      LinearLayout llAbout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.llFeedback;
      LinearLayout llFeedback = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.llGooglePlayStore;
      LinearLayout llGooglePlayStore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llGooglePlayStore == null) {
        break missingId;
      }

      id = R.id.llLogOut;
      LinearLayout llLogOut = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLogOut == null) {
        break missingId;
      }

      id = R.id.llUser;
      LinearLayout llUser = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. A root of any other type
      // throws ClassCastException here, even after every child was found.
      return new FragmentProfileBinding((LinearLayout) rootView, appBarLayout, ivUserAvatar,
          llAbout, llFeedback, llGooglePlayStore, llLogOut, llUser, tvUserName);
    }
    // Turns the numeric id back into its package:type/entry name so the exception names the view.
    // It then throws NullPointerException rather than returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

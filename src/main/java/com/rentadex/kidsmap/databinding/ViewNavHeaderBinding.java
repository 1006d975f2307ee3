/*
 * Binds the navigation header layout: an avatar image, a Lottie animation view, several
 * LinearLayout sections and six text views. Either inflate overload builds the layout and passes
 * it to bind. bind looks up ten children by id in a fixed order, stops at the first one absent and
 * throws a NullPointerException naming it. When all are found, it returns a binding with direct
 * references. llRoot is not a child; it is the root view itself.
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
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.rentadex.kidsmap.R;

public final class ViewNavHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LottieAnimationView lavPremium;

  @NonNull
  public final LinearLayout llGoPayment;

  @NonNull
  public final LinearLayout llProfileDetail;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvAutoRenew;

  @NonNull
  public final TextView tvPlanActivatedAt;

  @NonNull
  public final TextView tvPlanExpiredAt;

  @NonNull
  public final TextView tvPlanRenewedAt;

  @NonNull
  public final TextView tvUserAccount;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded. rootView and
   * llRoot therefore refer to the same object.
   */
  private ViewNavHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserAvatar,
      @NonNull LottieAnimationView lavPremium, @NonNull LinearLayout llGoPayment,
      @NonNull LinearLayout llProfileDetail, @NonNull LinearLayout llRoot,
      @NonNull TextView tvAutoRenew, @NonNull TextView tvPlanActivatedAt,
      @NonNull TextView tvPlanExpiredAt, @NonNull TextView tvPlanRenewedAt,
      @NonNull TextView tvUserAccount, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.lavPremium = lavPremium;
    this.llGoPayment = llGoPayment;
    this.llProfileDetail = llProfileDetail;
    this.llRoot = llRoot;
    this.tvAutoRenew = tvAutoRenew;
    this.tvPlanActivatedAt = tvPlanActivatedAt;
    this.tvPlanExpiredAt = tvPlanExpiredAt;
    this.tvPlanRenewedAt = tvPlanRenewedAt;
    this.tvUserAccount = tvUserAccount;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the header is returned detached and without parent layout params, and the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means bind always receives the header
    // root. If attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNavHeaderBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so at the throw below it holds the id whose lookup
    // returned null.
    int id;
    missingId: {
      // The order is ivUserAvatar, lavPremium, llGoPayment, llProfileDetail, then the six text
      // views. Example: if only tvPlanExpiredAt is missing, the first six lookups succeed, the
      // break happens there, and that name goes into the message.
      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.lavPremium;
      LottieAnimationView lavPremium = ViewBindings.findChildViewById(rootView, id);
      if (lavPremium == null) {
        break missingId;
      }

      id = R.id.llGoPayment;
      LinearLayout llGoPayment = ViewBindings.findChildViewById(rootView, id);
      if (llGoPayment == null) {
        break missingId;
      }

      id = R.id.llProfileDetail;
      LinearLayout llProfileDetail = ViewBindings.findChildViewById(rootView, id);
      if (llProfileDetail == null) {
        break missingId;
      }

      // llRoot needs no lookup because it is the root cast to LinearLayout, so llRoot and getRoot
      // return the same view. This cast, and the one in the constructor call below, throw
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvAutoRenew;
      TextView tvAutoRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoRenew == null) {
        break missingId;
      }

      id = R.id.tvPlanActivatedAt;
      TextView tvPlanActivatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanActivatedAt == null) {
        break missingId;
      }

      id = R.id.tvPlanExpiredAt;
      TextView tvPlanExpiredAt = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanExpiredAt == null) {
        break missingId;
      }

      id = R.id.tvPlanRenewedAt;
      TextView tvPlanRenewedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanRenewedAt == null) {
        break missingId;
      }

      id = R.id.tvUserAccount;
      TextView tvUserAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAccount == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all ten lookups have returned a view.
      return new ViewNavHeaderBinding((LinearLayout) rootView, ivUserAvatar, lavPremium,
          llGoPayment, llProfileDetail, llRoot, tvAutoRenew, tvPlanActivatedAt, tvPlanExpiredAt,
          tvPlanRenewedAt, tvUserAccount, tvUserName);
    }
    // The numeric id is turned back into its full resource name so that the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of R.layout.activity_payment into typed, final fields behind a LinearLayout
 * root. Both inflate variants create the tree and call bind. bind looks up seven required children
 * by id in a fixed order and passes them to the private constructor. A null lookup stops bind with
 * a NullPointerException naming the id, so every field of a returned instance is set.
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
import androidx.recyclerview.widget.RecyclerView;

import com.rentadex.kidsmap.R;
import com.rentadex.kidsmap.component.view.NetworkContentView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityPaymentBinding implements ViewBinding {
  /**
   * Comes from casting the view passed to bind, not from a lookup; llSubscription is a separate
   * LinearLayout found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final LinearLayout llSubscription;

  @NonNull
  public final NetworkContentView networkContentView;

  @NonNull
  public final RecyclerView rvSubscription;

  /**
   * tvCampaignTitle, tvPrivacyPolicyAndTermOfService and tvRestorePurchase share the TextView type
   * and sit side by side in the constructor, so a swapped argument would compile and bind the
   * wrong text.
   */
  @NonNull
  public final TextView tvCampaignTitle;

  @NonNull
  public final TextView tvPrivacyPolicyAndTermOfService;

  @NonNull
  public final TextView tvRestorePurchase;

  private ActivityPaymentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBanner,
      @NonNull LinearLayout llSubscription, @NonNull NetworkContentView networkContentView,
      @NonNull RecyclerView rvSubscription, @NonNull TextView tvCampaignTitle,
      @NonNull TextView tvPrivacyPolicyAndTermOfService, @NonNull TextView tvRestorePurchase) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.llSubscription = llSubscription;
    this.networkContentView = networkContentView;
    this.rvSubscription = rvSubscription;
    this.tvCampaignTitle = tvCampaignTitle;
    this.tvPrivacyPolicyAndTermOfService = tvPrivacyPolicyAndTermOfService;
    this.tvRestorePurchase = tvRestorePurchase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root for bind, while a non-null parent
    // still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out with id left on the failing id, and the lines after the block run
    // only on that path. With two views missing, the one looked up earlier is named, so ivBanner
    // would be named before rvSubscription.
    missingId: {
      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.llSubscription;
      LinearLayout llSubscription = ViewBindings.findChildViewById(rootView, id);
      if (llSubscription == null) {
        break missingId;
      }

      id = R.id.networkContentView;
      NetworkContentView networkContentView = ViewBindings.findChildViewById(rootView, id);
      if (networkContentView == null) {
        break missingId;
      }

      id = R.id.rvSubscription;
      RecyclerView rvSubscription = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscription == null) {
        break missingId;
      }

      id = R.id.tvCampaignTitle;
      TextView tvCampaignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignTitle == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicyAndTermOfService;
      TextView tvPrivacyPolicyAndTermOfService = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicyAndTermOfService == null) {
        break missingId;
      }

      id = R.id.tvRestorePurchase;
      TextView tvRestorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvRestorePurchase == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all seven lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than as a missing-view error.
      return new ActivityPaymentBinding((LinearLayout) rootView, ivBanner, llSubscription,
          networkContentView, rvSubscription, tvCampaignTitle, tvPrivacyPolicyAndTermOfService,
          tvRestorePurchase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

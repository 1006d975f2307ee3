/*
 * Gives callers direct references to the views of one subscription card layout so they need no
 * repeated lookups. Either inflate overload builds the layout and hands the new view to bind. bind
 * checks each required child by id and returns a binding holding all of them, or throws naming the
 * first id it could not find. The card root is held twice, once as the private root and once as
 * cvRoot.
 */
package com.rentadex.kidsmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.kidsmap.R;

public final class HolderSubscriptionItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final TextView tvCampaignPrice;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvMontylyPrice;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvSubscriptionName;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * The constructor is private and is called only from bind, and only after every lookup has
   * returned a view, so no field of a binding can be null.
   */
  private HolderSubscriptionItemBinding(@NonNull CardView rootView, @NonNull CardView cvRoot,
      @NonNull TextView tvCampaignPrice, @NonNull TextView tvDiscount,
      @NonNull TextView tvMontylyPrice, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvSubscriptionName, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.tvCampaignPrice = tvCampaignPrice;
    this.tvDiscount = tvDiscount;
    this.tvMontylyPrice = tvMontylyPrice;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvSubscriptionName = tvSubscriptionName;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the card is built without parent layout params and is left
    // detached, so the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and handled by addView below, so bind always receives
    // the layout's own root rather than the parent. A true flag with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.holder_subscription_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSubscriptionItemBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so after a break it names the view that
    // was not found.
    int id;
    missingId: {
      // The root itself serves as cvRoot with no lookup, and this cast throws ClassCastException
      // if the view passed in is not a CardView.
      CardView cvRoot = (CardView) rootView;

      id = R.id.tvCampaignPrice;
      TextView tvCampaignPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignPrice == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvMontylyPrice;
      TextView tvMontylyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMontylyPrice == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionName;
      TextView tvSubscriptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionName == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Reached only when all six lookups return a view, and the same root object goes in as both
      // rootView and cvRoot.
      return new HolderSubscriptionItemBinding((CardView) rootView, cvRoot, tvCampaignPrice,
          tvDiscount, tvMontylyPrice, tvOriginalPrice, tvSubscriptionName, tvSubtitle);
    }
    // Example: if tvDiscount is absent, the tvCampaignPrice lookup succeeds, id becomes
    // R.id.tvDiscount, the break jumps here, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

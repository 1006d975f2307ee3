/*
 * Holds typed references to an image view and four text views inside a card layout, so callers can
 * reach them without repeated id lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each required child, checks that it is present and then builds the
 * instance through the private constructor. The instance only stores references and keeps no other
 * state, and the root card is exposed both as llRoot and through getRoot.
 */
package com.rentadex.kidsmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.kidsmap.R;

public final class HolderDalteNixItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivThumbnail;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for it.
   */
  @NonNull
  public final CardView llRoot;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPublisher;

  @NonNull
  public final TextView tvTitle;

  private HolderDalteNixItemBinding(@NonNull CardView rootView, @NonNull ImageView ivThumbnail,
                                       @NonNull CardView llRoot, @NonNull TextView tvAuthor,
                                       @NonNull TextView tvContent, @NonNull TextView tvPublisher,
                                       @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.llRoot = llRoot;
    this.tvAuthor = tvAuthor;
    this.tvContent = tvContent;
    this.tvPublisher = tvPublisher;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDalteNixItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's layout_* attributes produce no LayoutParams and nothing is
    // attached, so the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDalteNixItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, even when attaching, so that it returns the
    // inflated root rather than parent. The parent still supplies matching LayoutParams, and the
    // root is added by hand just below.
    View root = inflater.inflate(R.layout.holder_picture_book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDalteNixItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since findChildViewById searches only beneath
      // rootView. A root that is not a CardView fails here with ClassCastException, but only after
      // ivThumbnail has been found.
      CardView llRoot = (CardView) rootView;

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvPublisher;
      TextView tvPublisher = ViewBindings.findChildViewById(rootView, id);
      if (tvPublisher == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HolderDalteNixItemBinding((CardView) rootView, ivThumbnail, llRoot, tvAuthor,
              tvContent, tvPublisher, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the network-state layout, a FrameLayout root that holds a progress section with its text,
 * and a retry section with an image, a title, a content text and an AppCompatButton. inflate
 * builds the layout and passes it to bind. bind looks up all seven children by id, in order. It
 * returns a binding with direct references, or throws a NullPointerException naming the first id
 * not found.
 */
package com.rentadex.kidsmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.kidsmap.R;

public final class ViewNetworkContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final ImageView ivRetry;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llRetry;

  @NonNull
  public final TextView tvProgressContent;

  @NonNull
  public final TextView tvRetryContent;

  @NonNull
  public final TextView tvRetryTitle;

  /**
   * Private, so every instance comes from bind after all seven lookups have succeeded, and no
   * field holds null.
   */
  private ViewNetworkContentBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnRetry, @NonNull ImageView ivRetry,
      @NonNull LinearLayout llProgress, @NonNull LinearLayout llRetry,
      @NonNull TextView tvProgressContent, @NonNull TextView tvRetryContent,
      @NonNull TextView tvRetryTitle) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.ivRetry = ivRetry;
    this.llProgress = llProgress;
    this.llRetry = llRetry;
    this.tvProgressContent = tvProgressContent;
    this.tvRetryContent = tvRetryContent;
    this.tvRetryTitle = tvRetryTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNetworkContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the view is returned detached, so the caller must place it in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNetworkContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added below only on request, so bind gets the
    // FrameLayout root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_network_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNetworkContentBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, which is the value the throw reports after
    // a break.
    int id;
    missingId: {
      // The lookups run in the order btnRetry, ivRetry, llProgress, llRetry, tvProgressContent,
      // tvRetryContent, tvRetryTitle. Example: with llRetry and tvRetryTitle both absent, the
      // break fires at llRetry and only that id is reported.
      id = R.id.btnRetry;
      AppCompatButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.ivRetry;
      ImageView ivRetry = ViewBindings.findChildViewById(rootView, id);
      if (ivRetry == null) {
        break missingId;
      }

      id = R.id.llProgress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.llRetry;
      LinearLayout llRetry = ViewBindings.findChildViewById(rootView, id);
      if (llRetry == null) {
        break missingId;
      }

      id = R.id.tvProgressContent;
      TextView tvProgressContent = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressContent == null) {
        break missingId;
      }

      id = R.id.tvRetryContent;
      TextView tvRetryContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRetryContent == null) {
        break missingId;
      }

      id = R.id.tvRetryTitle;
      TextView tvRetryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRetryTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ViewNetworkContentBinding((FrameLayout) rootView, btnRetry, ivRetry, llProgress,
          llRetry, tvProgressContent, tvRetryContent, tvRetryTitle);
    }
    // getResourceName converts the failing id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

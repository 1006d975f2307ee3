/*
 * Binds the dialog_slip_detail layout: a LinearLayout root with title and preschool-name
 * TextViews, a TabLayout, a ViewPager2 and a LinearLayout named llAdView. inflate inflates the
 * layout without attaching it, optionally adds it to a parent, and then hands the root to bind.
 * bind finds the five children in a fixed order and either returns a complete binding or throws
 * naming the first absent id. The binding only holds references and sets no listeners, adapters or
 * text.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rentadex.kidsmap.R;

public final class DialogSlipDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAdView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvPreschoolName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager2;

  private DialogSlipDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAdView,
      @NonNull TabLayout tabLayout, @NonNull TextView tvPreschoolName, @NonNull TextView tvTitle,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.llAdView = llAdView;
    this.tabLayout = tabLayout;
    this.tvPreschoolName = tvPreschoolName;
    this.tvTitle = tvTitle;
    this.viewPager2 = viewPager2;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSlipDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSlipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root that bind
    // expects, while parent still shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_slip_detail, parent, false);
    // A null parent together with true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSlipDetailBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run llAdView, tabLayout, tvPreschoolName, tvTitle, viewPager2; if both tabLayout and
    // tvTitle are absent, the error names tabLayout because it is checked first.
    missingId: {
      id = R.id.llAdView;
      LinearLayout llAdView = ViewBindings.findChildViewById(rootView, id);
      if (llAdView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvPreschoolName;
      TextView tvPreschoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvPreschoolName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException even when all
      // five children were found.
      return new DialogSlipDetailBinding((LinearLayout) rootView, llAdView, tabLayout,
          tvPreschoolName, tvTitle, viewPager2);
    }
    // Reached only by a break, when id holds the failing lookup's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

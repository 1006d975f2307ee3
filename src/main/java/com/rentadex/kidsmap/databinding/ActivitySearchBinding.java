/*
 * Binds the search screen layout. inflate builds the view tree and passes it to bind, which looks
 * up nine required children by id. Only when all of them exist does bind create an instance
 * holding them next to the LinearLayout root. The first missing id stops construction with a
 * NullPointerException that names it, so an instance never has a null field.
 */
package com.rentadex.kidsmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.rentadex.kidsmap.R;
import com.mikepenz.iconics.view.IconicsTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flResult;

  @NonNull
  public final LinearLayout llAdView;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final IconicsTextView tvIconClear;

  @NonNull
  public final IconicsTextView tvIconSearch;

  /**
   * The parameter order must match the call in bind. Neighbouring pairs of the same type
   * (flContent and flResult, llAdView and llLoading, tvIconClear and tvIconSearch) would still
   * compile if swapped and bind the wrong views.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull EditText etSearch,
      @NonNull FrameLayout flContent, @NonNull FrameLayout flResult, @NonNull LinearLayout llAdView,
      @NonNull LinearLayout llLoading, @NonNull RecyclerView rvResult,
      @NonNull IconicsTextView tvIconClear, @NonNull IconicsTextView tvIconSearch) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.etSearch = etSearch;
    this.flContent = flContent;
    this.flResult = flResult;
    this.llAdView = llAdView;
    this.llLoading = llLoading;
    this.rvResult = rvResult;
    this.tvIconClear = tvIconClear;
    this.tvIconSearch = tvIconSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params for its type. Attaching is done below by hand.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // parent must be non-null when attachToParent is true. The root is attached before bind checks
    // its children, so a failed bind leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, if rvResult is absent, the first six lookups succeed and id is R.id.rvResult
    // when the code breaks out.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.flResult;
      FrameLayout flResult = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flResult == null) {
        break missingId;
      }

      id = R.id.llAdView;
      LinearLayout llAdView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAdView == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayout llLoading = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.rvResult;
      RecyclerView rvResult = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.tvIconClear;
      IconicsTextView tvIconClear = (IconicsTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIconClear == null) {
        break missingId;
      }

      id = R.id.tvIconSearch;
      IconicsTextView tvIconSearch = (IconicsTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIconSearch == null) {
        break missingId;
      }

      // The cast throws a ClassCastException for a root that is not a LinearLayout, and only after
      // every lookup has passed.
      return new ActivitySearchBinding((LinearLayout) rootView, appBarLayout, etSearch, flContent,
          flResult, llAdView, llLoading, rvResult, tvIconClear, tvIconSearch);
    }
    // Converts the id of the failed lookup into a package:id/entryName string so the message names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

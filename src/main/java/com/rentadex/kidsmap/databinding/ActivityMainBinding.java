/*
 * Binds the views of R.layout.activity_main into typed, final fields whose root is a DrawerLayout.
 * The inflate variants build the tree and pass its root to bind. bind looks up eight children by
 * id in a fixed order and takes the drawer from the root itself rather than by lookup. The first
 * missing child stops bind with a NullPointerException naming its id; otherwise the private
 * constructor stores every view, so fields are never null on a returned instance.
 */
package com.rentadex.kidsmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.rentadex.kidsmap.R;
import com.mikepenz.iconics.view.IconicsTextView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Holds the same object as drawerLayout, since bind passes the cast root for both parameters.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BottomNavigationView bottomNavView;

  /**
   * Not found by id: it is the root itself, so bind never looks up R.id.drawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  /**
   * llAdView and llContent share a type and are adjacent in the constructor, so swapping them in
   * bind's call would compile and bind the wrong view; tvIconMenu and tvIconSearch carry the same
   * risk.
   */
  @NonNull
  public final LinearLayout llAdView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final IconicsTextView tvIconMenu;

  @NonNull
  public final IconicsTextView tvIconSearch;

  @NonNull
  public final TextView tvTitle;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull BottomNavigationView bottomNavView, @NonNull DrawerLayout drawerLayout,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull LinearLayout llAdView,
      @NonNull LinearLayout llContent, @NonNull NavigationView navigationView,
      @NonNull IconicsTextView tvIconMenu, @NonNull IconicsTextView tvIconSearch,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomNavView = bottomNavView;
    this.drawerLayout = drawerLayout;
    this.fragmentContainerView = fragmentContainerView;
    this.llAdView = llAdView;
    this.llContent = llContent;
    this.navigationView = navigationView;
    this.tvIconMenu = tvIconMenu;
    this.tvIconSearch = tvIconSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the DrawerLayout itself. With true it would
    // return parent, and bind would receive parent instead of the layout's root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each null lookup breaks out with id holding the failing id. Success returns from inside, so
    // the code below the block runs only on failure.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomNavView;
      BottomNavigationView bottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavView == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a DrawerLayout throws
      // ClassCastException after appBarLayout and bottomNavView are found but before the remaining
      // children are checked, so a missing later child is then not reported.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.llAdView;
      LinearLayout llAdView = ViewBindings.findChildViewById(rootView, id);
      if (llAdView == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.tvIconMenu;
      IconicsTextView tvIconMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvIconMenu == null) {
        break missingId;
      }

      id = R.id.tvIconSearch;
      IconicsTextView tvIconSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvIconSearch == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; both casts yield the object already
      // passed as drawerLayout.
      return new ActivityMainBinding((DrawerLayout) rootView, appBarLayout, bottomNavView,
          drawerLayout, fragmentContainerView, llAdView, llContent, navigationView, tvIconMenu,
          tvIconSearch, tvTitle);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

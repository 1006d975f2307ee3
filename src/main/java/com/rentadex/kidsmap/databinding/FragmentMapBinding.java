/*
 * Binds the fragment_map layout: a FrameLayout root with a ConstraintLayout clContent, two
 * LinearLayouts llChangeMap and llMyLocation, a MapLegendView, a Mapbox MapView and a
 * NetworkContentView. As in the other bindings, inflate hands the unattached root to bind. bind
 * resolves all six children in a fixed order before building the instance. The binding stores the
 * MapView like any other view and calls none of its methods, so it does not set up the map.
 */
package com.rentadex.kidsmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.kidsmap.R;
import com.rentadex.kidsmap.component.view.NetworkContentView;
import com.rentadex.kidsmap.mvvm.view.MapLegendView;
import com.mapbox.maps.MapView;

public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final LinearLayout llChangeMap;

  @NonNull
  public final LinearLayout llMyLocation;

  @NonNull
  public final MapLegendView mapLegendView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final NetworkContentView networkContentView;

  /**
   * The parameter order matches both the field order and bind's lookup order.
   */
  private FragmentMapBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clContent,
      @NonNull LinearLayout llChangeMap, @NonNull LinearLayout llMyLocation,
      @NonNull MapLegendView mapLegendView, @NonNull MapView mapView,
      @NonNull NetworkContentView networkContentView) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.llChangeMap = llChangeMap;
    this.llMyLocation = llMyLocation;
    this.mapLegendView = mapLegendView;
    this.mapView = mapView;
    this.networkContentView = networkContentView;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the value handed to bind is the FrameLayout root itself and
    // not the parent.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    // With attachToParent true, parent must be non-null; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Order of checks: clContent, llChangeMap, llMyLocation, mapLegendView, mapView,
    // networkContentView. If only mapView and networkContentView are absent, the message names
    // mapView.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.llChangeMap;
      LinearLayout llChangeMap = ViewBindings.findChildViewById(rootView, id);
      if (llChangeMap == null) {
        break missingId;
      }

      id = R.id.llMyLocation;
      LinearLayout llMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (llMyLocation == null) {
        break missingId;
      }

      id = R.id.mapLegendView;
      MapLegendView mapLegendView = ViewBindings.findChildViewById(rootView, id);
      if (mapLegendView == null) {
        break missingId;
      }

      // Only presence and type are checked here; the MapView is found and stored with no map calls
      // made on it.
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.networkContentView;
      NetworkContentView networkContentView = ViewBindings.findChildViewById(rootView, id);
      if (networkContentView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException here
      // even with every child present.
      return new FragmentMapBinding((FrameLayout) rootView, clContent, llChangeMap, llMyLocation,
          mapLegendView, mapView, networkContentView);
    }
    // The id that made the block break is turned into its resource name, so the message identifies
    // the view, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

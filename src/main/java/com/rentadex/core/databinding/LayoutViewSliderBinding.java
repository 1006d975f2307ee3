/*
 * Binds R.layout.layout_view_slider, whose ConstraintLayout root holds a RecyclerView, a TextView
 * and six PlutoIndicator views under different position names. inflate builds the layout and
 * passes its root to bind; bind resolves all eight children by id in the order they appear in the
 * method, and either returns a binding holding every one of them or throws for the first id it
 * cannot find. The fields are final and set once in the private constructor, so a binding keeps
 * the views of the tree it was built from.
 */
package com.rentadex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rentadex.core.component.others.imageslider.PlutoIndicator;
import com.rentadex.kidsmap.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutViewSliderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * All six indicator fields are required: bind fails if the layout drops any one of them.
   */
  public final PlutoIndicator defaultBottomEndIndicator;

  public final PlutoIndicator defaultBottomStartIndicator;

  public final PlutoIndicator defaultCenterBottomIndicator;

  public final PlutoIndicator defaultCenterTopEndIndicator;

  public final PlutoIndicator defaultCenterTopIndicator;

  public final PlutoIndicator defaultCenterTopStartIndicator;

  public final RecyclerView rvSlider;

  public final TextView txtIndicator;

  /**
   * Private, so bindings come only from bind, which has already checked every argument for null.
   */
  private LayoutViewSliderBinding(ConstraintLayout rootView,
      PlutoIndicator defaultBottomEndIndicator,
      PlutoIndicator defaultBottomStartIndicator,
      PlutoIndicator defaultCenterBottomIndicator,
      PlutoIndicator defaultCenterTopEndIndicator,
      PlutoIndicator defaultCenterTopIndicator,
      PlutoIndicator defaultCenterTopStartIndicator, RecyclerView rvSlider,
      TextView txtIndicator) {
    this.rootView = rootView;
    this.defaultBottomEndIndicator = defaultBottomEndIndicator;
    this.defaultBottomStartIndicator = defaultBottomStartIndicator;
    this.defaultCenterBottomIndicator = defaultCenterBottomIndicator;
    this.defaultCenterTopEndIndicator = defaultCenterTopEndIndicator;
    this.defaultCenterTopIndicator = defaultCenterTopIndicator;
    this.defaultCenterTopStartIndicator = defaultCenterTopStartIndicator;
    this.rvSlider = rvSlider;
    this.txtIndicator = txtIndicator;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutViewSliderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutViewSliderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params; attaching is done below so bind
    // always receives the inflated root, and a true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.layout_view_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run top to bottom and the first null breaks out of the labelled block; for example,
   * with rvSlider missing, the six indicators are found, id is left at R.id.rvSlider, and that
   * name goes into the exception. A view found under an expected id but of another class throws
   * ClassCastException at its cast instead.
   */
  public static LayoutViewSliderBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.default_bottom_end_indicator;
      PlutoIndicator defaultBottomEndIndicator = (PlutoIndicator) ViewBindings.findChildViewById(rootView, id);
      if (defaultBottomEndIndicator == null) {
        break missingId;
      }

      id = R.id.default_bottom_start_indicator;
      PlutoIndicator defaultBottomStartIndicator = (PlutoIndicator) ViewBindings.findChildViewById(rootView, id);
      if (defaultBottomStartIndicator == null) {
        break missingId;
      }

      id = R.id.default_center_bottom_indicator;
      PlutoIndicator defaultCenterBottomIndicator = (PlutoIndicator) ViewBindings.findChildViewById(rootView, id);
      if (defaultCenterBottomIndicator == null) {
        break missingId;
      }

      id = R.id.default_center_top_end_indicator;
      PlutoIndicator defaultCenterTopEndIndicator = (PlutoIndicator) ViewBindings.findChildViewById(rootView, id);
      if (defaultCenterTopEndIndicator == null) {
        break missingId;
      }

      id = R.id.default_center_top_indicator;
      PlutoIndicator defaultCenterTopIndicator = (PlutoIndicator) ViewBindings.findChildViewById(rootView, id);
      if (defaultCenterTopIndicator == null) {
        break missingId;
      }

      id = R.id.default_center_top_start_indicator;
      PlutoIndicator defaultCenterTopStartIndicator = (PlutoIndicator) ViewBindings.findChildViewById(rootView, id);
      if (defaultCenterTopStartIndicator == null) {
        break missingId;
      }

      id = R.id.rvSlider;
      RecyclerView rvSlider = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSlider == null) {
        break missingId;
      }

      id = R.id.txt_indicator;
      TextView txtIndicator = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtIndicator == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutViewSliderBinding((ConstraintLayout) rootView, defaultBottomEndIndicator,
          defaultBottomStartIndicator, defaultCenterBottomIndicator, defaultCenterTopEndIndicator,
          defaultCenterTopIndicator, defaultCenterTopStartIndicator, rvSlider, txtIndicator);
    }
    // Reached only through a break, so id is always the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to a TableLayout, seven of its rows and eighteen text views. Most of the
 * text views come in full-day and half-day pairs that share a suffix, with duration and title
 * texts alongside. The inflate overloads load holder_slip and pass the root to bind. bind resolves
 * all twenty-five child views in a fixed order and only then calls the private constructor, so
 * every field is non-null on any returned instance.
 */
package com.rentadex.kidsmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentadex.kidsmap.R;

public final class HolderSlipBinding implements ViewBinding {
  /**
   * No public field aliases this table; reach it through getRoot.
   */
  @NonNull
  private final TableLayout rootView;

  /**
   * Seven TableRow references, each located by id like the text views. The text views may sit
   * inside these rows, because findChildViewById searches every descendant below the root.
   */
  @NonNull
  public final TableRow trActivity;

  @NonNull
  public final TableRow trLunch;

  @NonNull
  public final TableRow trMaterial;

  @NonNull
  public final TableRow trMiscellaneous;

  @NonNull
  public final TableRow trSnack;

  @NonNull
  public final TableRow trTitle;

  @NonNull
  public final TableRow trTuition;

  /**
   * tvDuration and tvTitle are the only text views without a full-day or half-day counterpart.
   */
  @NonNull
  public final TextView tvDuration;

  /**
   * Eight full-day text views, each matched by a half-day field below with the same suffix, for
   * example tvFullDayLunch and tvHalfDayLunch.
   */
  @NonNull
  public final TextView tvFullDayActivity;

  @NonNull
  public final TextView tvFullDayAllInCost;

  @NonNull
  public final TextView tvFullDayAverageCost;

  @NonNull
  public final TextView tvFullDayLunch;

  @NonNull
  public final TextView tvFullDayMaterial;

  @NonNull
  public final TextView tvFullDayMiscellaneous;

  @NonNull
  public final TextView tvFullDaySnack;

  @NonNull
  public final TextView tvFullDayTuition;

  /**
   * The eight half-day counterparts, in the same suffix order: Activity, AllInCost, AverageCost,
   * Lunch, Material, Miscellaneous, Snack, Tuition.
   */
  @NonNull
  public final TextView tvHalfDayActivity;

  @NonNull
  public final TextView tvHalfDayAllInCost;

  @NonNull
  public final TextView tvHalfDayAverageCost;

  @NonNull
  public final TextView tvHalfDayLunch;

  @NonNull
  public final TextView tvHalfDayMaterial;

  @NonNull
  public final TextView tvHalfDayMiscellaneous;

  @NonNull
  public final TextView tvHalfDaySnack;

  @NonNull
  public final TextView tvHalfDayTuition;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind can create an instance, and only after every lookup has succeeded. The
   * 26 parameters must be passed in exactly this order, because many share a type and a swap would
   * still compile.
   */
  private HolderSlipBinding(@NonNull TableLayout rootView, @NonNull TableRow trActivity,
                            @NonNull TableRow trLunch, @NonNull TableRow trMaterial,
                            @NonNull TableRow trMiscellaneous, @NonNull TableRow trSnack,
                            @NonNull TableRow trTitle, @NonNull TableRow trTuition,
                            @NonNull TextView tvDuration, @NonNull TextView tvFullDayActivity,
                            @NonNull TextView tvFullDayAllInCost, @NonNull TextView tvFullDayAverageCost,
                            @NonNull TextView tvFullDayLunch, @NonNull TextView tvFullDayMaterial,
                            @NonNull TextView tvFullDayMiscellaneous, @NonNull TextView tvFullDaySnack,
                            @NonNull TextView tvFullDayTuition, @NonNull TextView tvHalfDayActivity,
                            @NonNull TextView tvHalfDayAllInCost, @NonNull TextView tvHalfDayAverageCost,
                            @NonNull TextView tvHalfDayLunch, @NonNull TextView tvHalfDayMaterial,
                            @NonNull TextView tvHalfDayMiscellaneous, @NonNull TextView tvHalfDaySnack,
                            @NonNull TextView tvHalfDayTuition, @NonNull TextView tvTitle) {
    // Only stores references; the binding neither copies nor detaches views, so it shares the tree
    // with whoever inflated it.
    this.rootView = rootView;
    this.trActivity = trActivity;
    this.trLunch = trLunch;
    this.trMaterial = trMaterial;
    this.trMiscellaneous = trMiscellaneous;
    this.trSnack = trSnack;
    this.trTitle = trTitle;
    this.trTuition = trTuition;
    this.tvDuration = tvDuration;
    this.tvFullDayActivity = tvFullDayActivity;
    this.tvFullDayAllInCost = tvFullDayAllInCost;
    this.tvFullDayAverageCost = tvFullDayAverageCost;
    this.tvFullDayLunch = tvFullDayLunch;
    this.tvFullDayMaterial = tvFullDayMaterial;
    this.tvFullDayMiscellaneous = tvFullDayMiscellaneous;
    this.tvFullDaySnack = tvFullDaySnack;
    this.tvFullDayTuition = tvFullDayTuition;
    this.tvHalfDayActivity = tvHalfDayActivity;
    this.tvHalfDayAllInCost = tvHalfDayAllInCost;
    this.tvHalfDayAverageCost = tvHalfDayAverageCost;
    this.tvHalfDayLunch = tvHalfDayLunch;
    this.tvHalfDayMaterial = tvHalfDayMaterial;
    this.tvHalfDayMiscellaneous = tvHalfDayMiscellaneous;
    this.tvHalfDaySnack = tvHalfDaySnack;
    this.tvHalfDayTuition = tvHalfDayTuition;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    // Returns the TableLayout that was passed to bind. After the one-argument inflate, it has no
    // parent until the caller adds it.
    return rootView;
  }

  @NonNull
  public static HolderSlipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the table's root layout attributes yield no LayoutParams, and the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSlipBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the TableLayout root. Passing
    // parent still lets it build matching LayoutParams, and the optional add happens next.
    View root = inflater.inflate(R.layout.holder_slip, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSlipBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      // The root is not cast until the constructor call below, so a missing child is reported
      // before a root of the wrong class fails with ClassCastException.
      id = R.id.trActivity;
      // findChildViewById never matches the root itself, so each of these ids must belong to a
      // descendant of the table.
      TableRow trActivity = ViewBindings.findChildViewById(rootView, id);
      if (trActivity == null) {
        break missingId;
      }

      id = R.id.trLunch;
      TableRow trLunch = ViewBindings.findChildViewById(rootView, id);
      if (trLunch == null) {
        break missingId;
      }

      id = R.id.trMaterial;
      TableRow trMaterial = ViewBindings.findChildViewById(rootView, id);
      if (trMaterial == null) {
        break missingId;
      }

      id = R.id.trMiscellaneous;
      TableRow trMiscellaneous = ViewBindings.findChildViewById(rootView, id);
      if (trMiscellaneous == null) {
        break missingId;
      }

      id = R.id.trSnack;
      TableRow trSnack = ViewBindings.findChildViewById(rootView, id);
      if (trSnack == null) {
        break missingId;
      }

      id = R.id.trTitle;
      TableRow trTitle = ViewBindings.findChildViewById(rootView, id);
      if (trTitle == null) {
        break missingId;
      }

      id = R.id.trTuition;
      TableRow trTuition = ViewBindings.findChildViewById(rootView, id);
      if (trTuition == null) {
        break missingId;
      }

      // The lookups run in alphabetical order of their ids: rows first, then tvDuration, the
      // full-day views, the half-day views and tvTitle. This order decides which id is reported
      // when several are missing; for example, with both trSnack and tvTitle absent, only trSnack
      // is named.
      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvFullDayActivity;
      TextView tvFullDayActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvFullDayActivity == null) {
        break missingId;
      }

      id = R.id.tvFullDayAllInCost;
      TextView tvFullDayAllInCost = ViewBindings.findChildViewById(rootView, id);
      if (tvFullDayAllInCost == null) {
        break missingId;
      }

      id = R.id.tvFullDayAverageCost;
      TextView tvFullDayAverageCost = ViewBindings.findChildViewById(rootView, id);
      if (tvFullDayAverageCost == null) {
        break missingId;
      }

      id = R.id.tvFullDayLunch;
      TextView tvFullDayLunch = ViewBindings.findChildViewById(rootView, id);
      if (tvFullDayLunch == null) {
        break missingId;
      }

      id = R.id.tvFullDayMaterial;
      TextView tvFullDayMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvFullDayMaterial == null) {
        break missingId;
      }

      id = R.id.tvFullDayMiscellaneous;
      TextView tvFullDayMiscellaneous = ViewBindings.findChildViewById(rootView, id);
      if (tvFullDayMiscellaneous == null) {
        break missingId;
      }

      id = R.id.tvFullDaySnack;
      TextView tvFullDaySnack = ViewBindings.findChildViewById(rootView, id);
      if (tvFullDaySnack == null) {
        break missingId;
      }

      id = R.id.tvFullDayTuition;
      TextView tvFullDayTuition = ViewBindings.findChildViewById(rootView, id);
      if (tvFullDayTuition == null) {
        break missingId;
      }

      id = R.id.tvHalfDayActivity;
      TextView tvHalfDayActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvHalfDayActivity == null) {
        break missingId;
      }

      id = R.id.tvHalfDayAllInCost;
      TextView tvHalfDayAllInCost = ViewBindings.findChildViewById(rootView, id);
      if (tvHalfDayAllInCost == null) {
        break missingId;
      }

      id = R.id.tvHalfDayAverageCost;
      TextView tvHalfDayAverageCost = ViewBindings.findChildViewById(rootView, id);
      if (tvHalfDayAverageCost == null) {
        break missingId;
      }

      id = R.id.tvHalfDayLunch;
      TextView tvHalfDayLunch = ViewBindings.findChildViewById(rootView, id);
      if (tvHalfDayLunch == null) {
        break missingId;
      }

      id = R.id.tvHalfDayMaterial;
      TextView tvHalfDayMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvHalfDayMaterial == null) {
        break missingId;
      }

      id = R.id.tvHalfDayMiscellaneous;
      TextView tvHalfDayMiscellaneous = ViewBindings.findChildViewById(rootView, id);
      if (tvHalfDayMiscellaneous == null) {
        break missingId;
      }

      id = R.id.tvHalfDaySnack;
      TextView tvHalfDaySnack = ViewBindings.findChildViewById(rootView, id);
      if (tvHalfDaySnack == null) {
        break missingId;
      }

      id = R.id.tvHalfDayTuition;
      TextView tvHalfDayTuition = ViewBindings.findChildViewById(rootView, id);
      if (tvHalfDayTuition == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. The same rootView is cast to TableLayout here,
      // which throws ClassCastException if the layout root is another class.
      return new HolderSlipBinding((TableLayout) rootView, trActivity, trLunch, trMaterial,
              trMiscellaneous, trSnack, trTitle, trTuition, tvDuration, tvFullDayActivity,
              tvFullDayAllInCost, tvFullDayAverageCost, tvFullDayLunch, tvFullDayMaterial,
              tvFullDayMiscellaneous, tvFullDaySnack, tvFullDayTuition, tvHalfDayActivity,
              tvHalfDayAllInCost, tvHalfDayAverageCost, tvHalfDayLunch, tvHalfDayMaterial,
              tvHalfDayMiscellaneous, tvHalfDaySnack, tvHalfDayTuition, tvTitle);
    }
    // id holds the id whose lookup returned null. getResourceName turns it into package:type/entry
    // form, for example ending in id/tvHalfDaySnack, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

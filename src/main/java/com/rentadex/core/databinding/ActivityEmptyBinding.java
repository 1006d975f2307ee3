/*
 * Wraps the root LinearLayout of R.layout.activity_empty, built either by inflating the layout or
 * by binding a view inflated elsewhere; the layout has no child views to look up.
 */
package com.rentadex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.rentadex.kidsmap.R;

import java.util.Objects;

public final class ActivityEmptyBinding implements ViewBinding {
    private final LinearLayout rootView;

    private ActivityEmptyBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public static ActivityEmptyBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        // Throws ClassCastException if the view is not a LinearLayout.
        return new ActivityEmptyBinding((LinearLayout)view);
    }

    public static ActivityEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with false so its layout params apply without attaching the root; a
        // true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

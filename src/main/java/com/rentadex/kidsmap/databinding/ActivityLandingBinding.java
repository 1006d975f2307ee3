/*
 * Binds R.layout.activity_landing, a ConstraintLayout root with two Guideline views and an
 * ImageView; inflate builds the layout and bind resolves the three children by id in field order,
 * returning a binding only when all are present.
 */
package com.rentadex.kidsmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.rentadex.kidsmap.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityLandingBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Guidelines are found and checked like any other child, so removing either from the layout
     * makes bind throw.
     */
    public final Guideline guideline;
    public final Guideline guideline2;
    public final ImageView ivLogo;

    private ActivityLandingBinding(ConstraintLayout rootView, Guideline guideline,
                                   Guideline guideline2, ImageView ivLogo) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.ivLogo = ivLogo;
    }

    /**
     * Lookups run guideline, guideline2, ivLogo, and the first null ends the block; for example,
     * with guideline present but guideline2 absent, id is R.id.guideline2 when the exception is
     * built.
     */
    public static ActivityLandingBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new ActivityLandingBinding((ConstraintLayout) rootView, guideline, guideline2,
                    ivLogo);
        }
        // Reached only by a break; getResourceName gives the id's full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityLandingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLandingBinding inflate(LayoutInflater inflater,
                                                 ViewGroup parent, boolean attachToParent) {
        // The parent lends only its layout params here; a true attachToParent then adds the root,
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_landing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

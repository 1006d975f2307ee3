/*
 * Binds R.layout.dialog_loading: the inflate overloads create the layout and always finish in
 * bind, which looks up the three child views by id and keeps them as public fields beside the
 * FrameLayout root. bind checks the children in a fixed order and stops at the first one absent,
 * so a binding exists only when all three were found.
 */
package com.rentadex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.rentadex.kidsmap.R;

import androidx.viewbinding.ViewBindings;

public final class DialogLoadingBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final LinearLayout llLoading;

    public final ProgressBar progressbar;

    public final TextView tvLoadingContent;

    private DialogLoadingBinding(FrameLayout rootView, LinearLayout llLoading,
                                 ProgressBar progressbar, TextView tvLoadingContent) {
        this.rootView = rootView;
        this.llLoading = llLoading;
        this.progressbar = progressbar;
        this.tvLoadingContent = tvLoadingContent;
    }

    /**
     * Throws NullPointerException naming the first missing id; for example, if llLoading is found
     * but progressbar is not, the message names R.id.progressbar and the found llLoading is
     * dropped.
     */
    public static DialogLoadingBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.llLoading;
            LinearLayout llLoading = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llLoading == null) {
                break missingId;
            }

            id = R.id.progressbar;
            ProgressBar progressbar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }

            id = R.id.tvLoadingContent;
            TextView tvLoadingContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLoadingContent == null) {
                break missingId;
            }

            // The root is cast only here, and the cast throws ClassCastException if the root is
            // not a FrameLayout.
            return new DialogLoadingBinding((FrameLayout) rootView, llLoading, progressbar,
                    tvLoadingContent);
        }
        // getResourceName turns the int id into its full resource name, which is the text the
        // message carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogLoadingBinding inflate(LayoutInflater inflater,
                                               ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so the parent only supplies layout params; a true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}

/*
 * Binds R.layout.activity_fetch_data, a FrameLayout root with one required NetworkContentView
 * child; inflate creates the layout and passes its root to bind, which returns a binding only if
 * that child is found.
 */
package com.rentadex.kidsmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.rentadex.kidsmap.R;
import com.rentadex.kidsmap.component.view.NetworkContentView;

import androidx.viewbinding.ViewBindings;

public final class ActivityFetchDataBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * Non-null in every built binding, since bind throws before construction when the view is
     * absent.
     */
    public final NetworkContentView networkContentView;

    private ActivityFetchDataBinding(FrameLayout rootView,
                                     NetworkContentView networkContentView) {
        this.rootView = rootView;
        this.networkContentView = networkContentView;
    }


    /**
     * With one lookup, a missing view always yields an exception naming R.id.networkContentView; a
     * view of another class under that id throws ClassCastException instead.
     */
    public static ActivityFetchDataBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.networkContentView;
            NetworkContentView networkContentView = (NetworkContentView) ViewBindings.findChildViewById(rootView, id);
            if (networkContentView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the layout root is a FrameLayout.
            return new ActivityFetchDataBinding((FrameLayout) rootView, networkContentView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityFetchDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFetchDataBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent,
                                                   boolean attachToParent) {
        // Attached, if at all, only after inflation, and then parent must be non-null.
        View root = inflater.inflate(R.layout.activity_fetch_data, parent, false);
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

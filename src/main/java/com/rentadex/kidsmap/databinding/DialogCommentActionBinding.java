/*
 * Binds the two child LinearLayouts of the dialog_comment_action layout to fields, so callers need
 * no id lookups. bind checks llDelete and then llReport, throwing with the name of the first one
 * that is absent; otherwise the private constructor stores both alongside the LinearLayout root.
 */
package com.rentadex.kidsmap.databinding;

import com.rentadex.kidsmap.R;

/** A view binding for the `dialog_comment_action` layout. */
public final class DialogCommentActionBinding implements androidx.viewbinding.ViewBinding {
    private final android.widget.LinearLayout rootView;
    /**
     * These children are LinearLayouts, not buttons; nothing in this class attaches click handling
     * to them.
     */
    public final android.widget.LinearLayout llDelete;
    public final android.widget.LinearLayout llReport;

    private DialogCommentActionBinding(final android.widget.LinearLayout rootView,
            final android.widget.LinearLayout llDelete, final android.widget.LinearLayout llReport) {
        this.rootView = rootView;
        this.llDelete = llDelete;
        this.llReport = llReport;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static DialogCommentActionBinding bind(final android.view.View rootView) {
        // The first missing view leaves the block with its id kept for the error message.
        int id;
// With a root that has neither child, the break happens at llDelete, and llReport is never looked
// up.
missingId: {
            id = R.id.llDelete;
            final android.widget.LinearLayout llDelete;
            llDelete = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llDelete == null) {
                break missingId;
            }

            id = R.id.llReport;
            final android.widget.LinearLayout llReport;
            llReport = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llReport == null) {
                break missingId;
            }

            // Both children are non-null here; a root that is not a LinearLayout fails this cast
            // with ClassCastException.
            return new DialogCommentActionBinding((android.widget.LinearLayout) rootView, llDelete, llReport);
        }
        final var missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogCommentActionBinding inflate(final android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogCommentActionBinding inflate(final android.view.LayoutInflater inflater,
            final android.view.ViewGroup parent, final boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view the layout's own root. With
        // attachToParent true, the parent must be non-null.
        final var root = inflater.inflate(R.layout.dialog_comment_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

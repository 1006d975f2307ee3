/*
 * Wraps the views of the dialog_change_map layout in one object, so callers reach them as typed
 * fields instead of looking each up by id. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up the seven required child views in a fixed order and throws at
 * the first one that is absent; otherwise it passes them all to the private constructor. Because
 * only bind calls that constructor, every field of a returned binding holds a non-null view from
 * the same tree.
 */
package com.rentadex.kidsmap.databinding;

import com.rentadex.kidsmap.R;

/** A view binding for the `dialog_change_map` layout. */
public final class DialogChangeMapBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Private and reachable only through getRoot; it holds the view bind was given, after bind has
     * cast it to LinearLayout.
     */
    private final android.widget.LinearLayout rootView;
    public final androidx.appcompat.widget.AppCompatButton btnNegative;
    public final androidx.appcompat.widget.AppCompatButton btnPositive;
    public final android.widget.RadioButton rbChildcare;
    public final android.widget.RadioButton rbPreschool;
    public final android.widget.RadioGroup rgMap;
    public final android.widget.TextView tvTitle;
    public final android.view.View vSpacer;

    /**
     * Private, so instances come only from bind after all seven views have passed their null
     * checks; no field of a binding is ever null.
     */
    private DialogChangeMapBinding(final android.widget.LinearLayout rootView,
            final androidx.appcompat.widget.AppCompatButton btnNegative,
            final androidx.appcompat.widget.AppCompatButton btnPositive,
            final android.widget.RadioButton rbChildcare, final android.widget.RadioButton rbPreschool,
            final android.widget.RadioGroup rgMap, final android.widget.TextView tvTitle,
            final android.view.View vSpacer) {
        this.rootView = rootView;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.rbChildcare = rbChildcare;
        this.rbPreschool = rbPreschool;
        this.rgMap = rgMap;
        this.tvTitle = tvTitle;
        this.vSpacer = vSpacer;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups search the root's descendants, not the root itself, so a root that is not a
     * ViewGroup fails the very first check and the error names btnNegative.
     */
    public static DialogChangeMapBinding bind(final android.view.View rootView) {
        // The first missing view leaves the block with its id kept for the error message.
        int id;
missingId: {
            // Order matters only for the error: with btnPositive and tvTitle both absent, the
            // second check breaks out first and the message names btnPositive.
            id = R.id.btnNegative;
            final androidx.appcompat.widget.AppCompatButton btnNegative;
            btnNegative = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnNegative == null) {
                break missingId;
            }

            id = R.id.btnPositive;
            final androidx.appcompat.widget.AppCompatButton btnPositive;
            btnPositive = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnPositive == null) {
                break missingId;
            }

            id = R.id.rbChildcare;
            final android.widget.RadioButton rbChildcare;
            rbChildcare = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rbChildcare == null) {
                break missingId;
            }

            id = R.id.rbPreschool;
            final android.widget.RadioButton rbPreschool;
            rbPreschool = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rbPreschool == null) {
                break missingId;
            }

            id = R.id.rgMap;
            final android.widget.RadioGroup rgMap;
            rgMap = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rgMap == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            final android.widget.TextView tvTitle;
            tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vSpacer;
            final android.view.View vSpacer;
            vSpacer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (vSpacer == null) {
                break missingId;
            }

            // A view found under a listed id but of another class already failed its cast at
            // assignment; a root that is not a LinearLayout fails this cast, both with
            // ClassCastException.
            return new DialogChangeMapBinding((android.widget.LinearLayout) rootView, btnNegative,
                    btnPositive, rbChildcare, rbPreschool, rgMap, tvTitle, vSpacer);
        }
        // getResourceName gives the package:type/entry form of the id, so the message ends in
        // something like id/rgMap rather than a bare number.
        final var missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogChangeMapBinding inflate(final android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogChangeMapBinding inflate(final android.view.LayoutInflater inflater,
            final android.view.ViewGroup parent, final boolean attachToParent) {
        // False is passed even when attaching, because inflate would otherwise return the parent
        // rather than the new root that bind expects. The parent still shapes the root's layout
        // params. With attachToParent true the parent must not be null, or addView throws
        // NullPointerException.
        final var root = inflater.inflate(R.layout.dialog_change_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

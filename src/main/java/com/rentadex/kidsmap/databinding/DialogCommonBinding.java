/*
 * Exposes the title, content text, two buttons and spacer of the dialog_common layout as typed
 * fields on one object. Either inflate overload produces the view tree and passes its root to
 * bind. bind looks up the five ids in a fixed order and throws on the first one missing, so every
 * binding it returns has all fields set.
 */
package com.rentadex.kidsmap.databinding;

import com.rentadex.kidsmap.R;

/** A view binding for the `dialog_common` layout. */
public final class DialogCommonBinding implements androidx.viewbinding.ViewBinding {
    private final android.widget.LinearLayout rootView;
    public final androidx.appcompat.widget.AppCompatButton btnNegative;
    public final androidx.appcompat.widget.AppCompatButton btnPositive;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvTitle;
    /**
     * A plain View, so any view class under this id passes the lookup without a cast failure.
     */
    public final android.view.View vSpacer;

    /**
     * Only bind constructs this, so no field can hold null.
     */
    private DialogCommonBinding(final android.widget.LinearLayout rootView,
            final androidx.appcompat.widget.AppCompatButton btnNegative,
            final androidx.appcompat.widget.AppCompatButton btnPositive, final android.widget.TextView tvContent,
            final android.widget.TextView tvTitle, final android.view.View vSpacer) {
        this.rootView = rootView;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.vSpacer = vSpacer;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static DialogCommonBinding bind(final android.view.View rootView) {
        // The first missing view leaves the block with its id kept for the error message.
        int id;
missingId: {
            // btnNegative is checked before btnPositive, so a layout missing both reports
            // btnNegative.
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

            id = R.id.tvContent;
            final android.widget.TextView tvContent;
            tvContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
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

            // Reached only after all five lookups pass; the root cast is the last step that can
            // fail.
            return new DialogCommonBinding((android.widget.LinearLayout) rootView, btnNegative, btnPositive,
                    tvContent, tvTitle, vSpacer);
        }
        // The exception message carries the id's full resource name, such as one ending in
        // id/tvContent, not its integer value.
        final var missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Delegates with a null parent and no attaching, leaving the caller to decide later where the
     * root goes.
     */
    public static DialogCommonBinding inflate(final android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogCommonBinding inflate(final android.view.LayoutInflater inflater,
            final android.view.ViewGroup parent, final boolean attachToParent) {
        // Passing false here keeps inflate's return value the dialog's own root; attaching happens
        // by hand on the next lines.
        final var root = inflater.inflate(R.layout.dialog_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Holds typed references to the five child views of the dialog_childcare_slip_detail layout under
 * a LinearLayout root. Either inflate overload leads to bind, which checks each id in a fixed
 * order and throws for the first one missing. The private constructor therefore receives only
 * non-null views. The tab and pager fields are plain references, and no code in this class
 * connects the two.
 */
package com.rentadex.kidsmap.databinding;

import com.rentadex.kidsmap.R;

/** A view binding for the `dialog_childcare_slip_detail` layout. */
public final class DialogChildcareSlipDetailBinding implements androidx.viewbinding.ViewBinding {
    private final android.widget.LinearLayout rootView;
    public final androidx.appcompat.widget.AppCompatButton btnRefundPolicy;
    public final android.widget.LinearLayout llAdView;
    /**
     * TabLayout here is the Material components type and ViewPager2 the AndroidX one; the view
     * under each id must be that class or a subclass, or its cast in bind fails.
     */
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final android.widget.TextView tvChildcareName;
    public final androidx.viewpager2.widget.ViewPager2 viewPager2;

    /**
     * Private, so only bind creates a binding, and only after all five lookups found a view.
     */
    private DialogChildcareSlipDetailBinding(final android.widget.LinearLayout rootView,
            final androidx.appcompat.widget.AppCompatButton btnRefundPolicy, final android.widget.LinearLayout llAdView,
            final com.google.android.material.tabs.TabLayout tabLayout, final android.widget.TextView tvChildcareName,
            final androidx.viewpager2.widget.ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.btnRefundPolicy = btnRefundPolicy;
        this.llAdView = llAdView;
        this.tabLayout = tabLayout;
        this.tvChildcareName = tvChildcareName;
        this.viewPager2 = viewPager2;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static DialogChildcareSlipDetailBinding bind(final android.view.View rootView) {
        // The first missing view leaves the block with its id kept for the error message.
        int id;
missingId: {
            // If btnRefundPolicy and viewPager2 are both absent, this first check breaks out, and
            // only btnRefundPolicy is reported.
            id = R.id.btnRefundPolicy;
            final androidx.appcompat.widget.AppCompatButton btnRefundPolicy;
            btnRefundPolicy = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnRefundPolicy == null) {
                break missingId;
            }

            id = R.id.llAdView;
            final android.widget.LinearLayout llAdView;
            llAdView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llAdView == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            final com.google.android.material.tabs.TabLayout tabLayout;
            tabLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tvChildcareName;
            final android.widget.TextView tvChildcareName;
            tvChildcareName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvChildcareName == null) {
                break missingId;
            }

            id = R.id.viewPager2;
            final androidx.viewpager2.widget.ViewPager2 viewPager2;
            viewPager2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // The root cast to LinearLayout comes last, after all five lookups have succeeded.
            return new DialogChildcareSlipDetailBinding((android.widget.LinearLayout) rootView, btnRefundPolicy,
                    llAdView, tabLayout, tvChildcareName, viewPager2);
        }
        final var missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogChildcareSlipDetailBinding inflate(final android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogChildcareSlipDetailBinding inflate(final android.view.LayoutInflater inflater,
            final android.view.ViewGroup parent, final boolean attachToParent) {
        // attachToRoot stays false so that the inflated root, not the parent, reaches bind. When
        // attachToParent is set, the root is added afterwards and stays added even if bind throws.
        final var root = inflater.inflate(R.layout.dialog_childcare_slip_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

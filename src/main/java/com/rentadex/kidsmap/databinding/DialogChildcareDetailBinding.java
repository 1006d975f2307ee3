/*
 * Gives typed access to the 28 child views of the dialog_childcare_detail layout, whose root is a
 * FrameLayout. A caller obtains a binding through either inflate overload, or by handing an
 * already inflated root to bind. bind looks up every id in declaration order and throws a
 * NullPointerException naming the first absent view, so a partly filled binding never exists. The
 * private constructor then stores the views in public final fields that stay fixed for the
 * binding's lifetime, and getRoot returns the root under its concrete type.
 */
package com.rentadex.kidsmap.databinding;

import com.rentadex.kidsmap.R;

/** A view binding for the `dialog_childcare_detail` layout. */
public final class DialogChildcareDetailBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Returned by getRoot; bind casts whatever root it receives to FrameLayout, so the layout's
     * root element must be one.
     */
    private final android.widget.FrameLayout rootView;
    /**
     * These and every other public field are final and set once by the constructor; callers read
     * them but cannot swap them for other views.
     */
    public final androidx.appcompat.widget.AppCompatButton btnPayment;
    public final androidx.appcompat.widget.AppCompatButton btnPhone;
    /**
     * Being containers does not change how the lookup works: ids are searched through the whole
     * subtree below the root, so a view nested at any depth is still found.
     */
    public final android.widget.LinearLayout llContent;
    public final android.widget.LinearLayout llPenaltyRecord;
    /**
     * Typed by an app class from the component.view package; the lookup's result is cast to it, so
     * the view under this id must be that class or a subclass.
     */
    public final com.rentadex.kidsmap.component.view.NetworkContentView networkContentView;
    public final android.widget.TextView tvAddress;
    public final android.widget.TextView tvAddressTitle;
    public final android.widget.TextView tvAdministrationStaff;
    public final android.widget.TextView tvCaregiver;
    public final android.widget.TextView tvChef;
    public final android.widget.TextView tvChildcareName;
    public final android.widget.TextView tvChildcareType;
    public final android.widget.TextView tvDoctor;
    public final android.widget.TextView tvEvaluation;
    public final android.widget.TextView tvFireSafety;
    /**
     * The three icon fields are Iconics library IconicsTextView instances. A plain TextView under
     * one of these ids would fail the cast at its assignment in bind, rather than trigger the
     * missing-view error.
     */
    public final com.mikepenz.iconics.view.IconicsTextView tvIconAddress;
    public final com.mikepenz.iconics.view.IconicsTextView tvIconFeedback;
    public final com.mikepenz.iconics.view.IconicsTextView tvIconNotes;
    /**
     * Nothing in this class writes to these views; the binding only holds references to them.
     */
    public final android.widget.TextView tvIndoorArea;
    public final android.widget.TextView tvNurse;
    public final android.widget.TextView tvOtherStaff;
    public final android.widget.TextView tvOutdoorArea;
    public final android.widget.TextView tvPrinciple;
    public final android.widget.TextView tvPublicSafety;
    public final android.widget.TextView tvStudents;
    public final android.widget.TextView tvSupervisor;
    public final android.widget.TextView tvTeacherStudentRatio;
    public final android.widget.TextView tvTotalArea;

    /**
     * Called only from bind, with 28 non-null views in the same order as the field list. Swapping
     * two same-typed TextView arguments would still compile, but it would store views in the wrong
     * fields.
     */
    private DialogChildcareDetailBinding(final android.widget.FrameLayout rootView,
            final androidx.appcompat.widget.AppCompatButton btnPayment,
            final androidx.appcompat.widget.AppCompatButton btnPhone, final android.widget.LinearLayout llContent,
            final android.widget.LinearLayout llPenaltyRecord,
            final com.rentadex.kidsmap.component.view.NetworkContentView networkContentView,
            final android.widget.TextView tvAddress, final android.widget.TextView tvAddressTitle,
            final android.widget.TextView tvAdministrationStaff, final android.widget.TextView tvCaregiver,
            final android.widget.TextView tvChef, final android.widget.TextView tvChildcareName,
            final android.widget.TextView tvChildcareType, final android.widget.TextView tvDoctor,
            final android.widget.TextView tvEvaluation, final android.widget.TextView tvFireSafety,
            final com.mikepenz.iconics.view.IconicsTextView tvIconAddress,
            final com.mikepenz.iconics.view.IconicsTextView tvIconFeedback,
            final com.mikepenz.iconics.view.IconicsTextView tvIconNotes, final android.widget.TextView tvIndoorArea,
            final android.widget.TextView tvNurse, final android.widget.TextView tvOtherStaff,
            final android.widget.TextView tvOutdoorArea, final android.widget.TextView tvPrinciple,
            final android.widget.TextView tvPublicSafety, final android.widget.TextView tvStudents,
            final android.widget.TextView tvSupervisor, final android.widget.TextView tvTeacherStudentRatio,
            final android.widget.TextView tvTotalArea) {
        this.rootView = rootView;
        this.btnPayment = btnPayment;
        this.btnPhone = btnPhone;
        this.llContent = llContent;
        this.llPenaltyRecord = llPenaltyRecord;
        this.networkContentView = networkContentView;
        this.tvAddress = tvAddress;
        this.tvAddressTitle = tvAddressTitle;
        this.tvAdministrationStaff = tvAdministrationStaff;
        this.tvCaregiver = tvCaregiver;
        this.tvChef = tvChef;
        this.tvChildcareName = tvChildcareName;
        this.tvChildcareType = tvChildcareType;
        this.tvDoctor = tvDoctor;
        this.tvEvaluation = tvEvaluation;
        this.tvFireSafety = tvFireSafety;
        this.tvIconAddress = tvIconAddress;
        this.tvIconFeedback = tvIconFeedback;
        this.tvIconNotes = tvIconNotes;
        this.tvIndoorArea = tvIndoorArea;
        this.tvNurse = tvNurse;
        this.tvOtherStaff = tvOtherStaff;
        this.tvOutdoorArea = tvOutdoorArea;
        this.tvPrinciple = tvPrinciple;
        this.tvPublicSafety = tvPublicSafety;
        this.tvStudents = tvStudents;
        this.tvSupervisor = tvSupervisor;
        this.tvTeacherStudentRatio = tvTeacherStudentRatio;
        this.tvTotalArea = tvTotalArea;
    }

    /**
     * Covariant return: callers get the FrameLayout type without casting, while code that sees
     * only ViewBinding receives a plain View.
     */
    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Runs 28 lookups in declaration order and gives up at the first null. A root that is not a
     * ViewGroup has no descendants to search, so the first lookup already fails and the error
     * names btnPayment.
     */
    public static DialogChildcareDetailBinding bind(final android.view.View rootView) {
        // The first missing view leaves the block with its id kept for the error message.
        int id;
missingId: {
            id = R.id.btnPayment;
            final androidx.appcompat.widget.AppCompatButton btnPayment;
            btnPayment = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnPayment == null) {
                break missingId;
            }

            id = R.id.btnPhone;
            final androidx.appcompat.widget.AppCompatButton btnPhone;
            btnPhone = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnPhone == null) {
                break missingId;
            }

            id = R.id.llContent;
            final android.widget.LinearLayout llContent;
            llContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.llPenaltyRecord;
            final android.widget.LinearLayout llPenaltyRecord;
            llPenaltyRecord = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llPenaltyRecord == null) {
                break missingId;
            }

            // The generic lookup casts to the declared type, so a view of another class under this
            // id throws ClassCastException here rather than the NullPointerException at the end.
            id = R.id.networkContentView;
            final com.rentadex.kidsmap.component.view.NetworkContentView networkContentView;
            networkContentView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (networkContentView == null) {
                break missingId;
            }

            id = R.id.tvAddress;
            final android.widget.TextView tvAddress;
            tvAddress = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tvAddressTitle;
            final android.widget.TextView tvAddressTitle;
            tvAddressTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvAddressTitle == null) {
                break missingId;
            }

            id = R.id.tvAdministrationStaff;
            final android.widget.TextView tvAdministrationStaff;
            tvAdministrationStaff = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvAdministrationStaff == null) {
                break missingId;
            }

            id = R.id.tvCaregiver;
            final android.widget.TextView tvCaregiver;
            tvCaregiver = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvCaregiver == null) {
                break missingId;
            }

            // Tenth lookup: if tvChef alone is absent, the nine views already found are discarded
            // and the exception names tvChef; nothing is bound partway.
            id = R.id.tvChef;
            final android.widget.TextView tvChef;
            tvChef = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvChef == null) {
                break missingId;
            }

            id = R.id.tvChildcareName;
            final android.widget.TextView tvChildcareName;
            tvChildcareName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvChildcareName == null) {
                break missingId;
            }

            id = R.id.tvChildcareType;
            final android.widget.TextView tvChildcareType;
            tvChildcareType = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvChildcareType == null) {
                break missingId;
            }

            id = R.id.tvDoctor;
            final android.widget.TextView tvDoctor;
            tvDoctor = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvDoctor == null) {
                break missingId;
            }

            id = R.id.tvEvaluation;
            final android.widget.TextView tvEvaluation;
            tvEvaluation = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvEvaluation == null) {
                break missingId;
            }

            id = R.id.tvFireSafety;
            final android.widget.TextView tvFireSafety;
            tvFireSafety = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvFireSafety == null) {
                break missingId;
            }

            id = R.id.tvIconAddress;
            final com.mikepenz.iconics.view.IconicsTextView tvIconAddress;
            tvIconAddress = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvIconAddress == null) {
                break missingId;
            }

            id = R.id.tvIconFeedback;
            final com.mikepenz.iconics.view.IconicsTextView tvIconFeedback;
            tvIconFeedback = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvIconFeedback == null) {
                break missingId;
            }

            id = R.id.tvIconNotes;
            final com.mikepenz.iconics.view.IconicsTextView tvIconNotes;
            tvIconNotes = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvIconNotes == null) {
                break missingId;
            }

            id = R.id.tvIndoorArea;
            final android.widget.TextView tvIndoorArea;
            tvIndoorArea = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvIndoorArea == null) {
                break missingId;
            }

            id = R.id.tvNurse;
            final android.widget.TextView tvNurse;
            tvNurse = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvNurse == null) {
                break missingId;
            }

            id = R.id.tvOtherStaff;
            final android.widget.TextView tvOtherStaff;
            tvOtherStaff = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvOtherStaff == null) {
                break missingId;
            }

            id = R.id.tvOutdoorArea;
            final android.widget.TextView tvOutdoorArea;
            tvOutdoorArea = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvOutdoorArea == null) {
                break missingId;
            }

            id = R.id.tvPrinciple;
            final android.widget.TextView tvPrinciple;
            tvPrinciple = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvPrinciple == null) {
                break missingId;
            }

            id = R.id.tvPublicSafety;
            final android.widget.TextView tvPublicSafety;
            tvPublicSafety = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvPublicSafety == null) {
                break missingId;
            }

            id = R.id.tvStudents;
            final android.widget.TextView tvStudents;
            tvStudents = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvStudents == null) {
                break missingId;
            }

            id = R.id.tvSupervisor;
            final android.widget.TextView tvSupervisor;
            tvSupervisor = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvSupervisor == null) {
                break missingId;
            }

            id = R.id.tvTeacherStudentRatio;
            final android.widget.TextView tvTeacherStudentRatio;
            tvTeacherStudentRatio = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTeacherStudentRatio == null) {
                break missingId;
            }

            // Last of the 28 checks; a binding is built only when it passes.
            id = R.id.tvTotalArea;
            final android.widget.TextView tvTotalArea;
            tvTotalArea = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTotalArea == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only now, after every child lookup has succeeded. A
            // missing child is therefore reported before a wrong root type is.
            return new DialogChildcareDetailBinding((android.widget.FrameLayout) rootView, btnPayment,
                    btnPhone, llContent, llPenaltyRecord, networkContentView, tvAddress, tvAddressTitle,
                    tvAdministrationStaff, tvCaregiver, tvChef, tvChildcareName, tvChildcareType, tvDoctor,
                    tvEvaluation, tvFireSafety, tvIconAddress, tvIconFeedback, tvIconNotes, tvIndoorArea,
                    tvNurse, tvOtherStaff, tvOutdoorArea, tvPrinciple, tvPublicSafety, tvStudents,
                    tvSupervisor, tvTeacherStudentRatio, tvTotalArea);
        }
        // The message uses the resource name, for example one ending in id/tvNurse, so the absent
        // view can be located in the layout without mapping an integer back to a name.
        final var missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates detached with no parent, so the root's own layout_ attributes are not applied until
     * the view is added somewhere.
     */
    public static DialogChildcareDetailBinding inflate(final android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogChildcareDetailBinding inflate(final android.view.LayoutInflater inflater,
            final android.view.ViewGroup parent, final boolean attachToParent) {
        // Always inflates with attachToRoot false, so the call returns the new FrameLayout rather
        // than the parent; a given parent still lets the root's layout_ attributes become matching
        // layout params.
        final var root = inflater.inflate(R.layout.dialog_childcare_detail, parent, false);
        // Attaching is done by hand after inflation. A true flag with a null parent throws
        // NullPointerException at addView before bind runs, and if bind then fails, the root stays
        // attached to the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

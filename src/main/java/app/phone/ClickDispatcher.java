/*
 * Handles clicks by kind: kind 0 pops the hosting activity's fragment back stack from the
 * confirmation-code screen, and every other kind emits Unit to a ProduceEventSink target.
 */
package app.phone;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.produce.ProduceEventSink;

import kotlin.Unit;

/**
 * Kind picks the cast, so target must be a SubmitConfirmationCodeFragment for kind 0.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object owner, int mode) {
        kind = mode;
        target = owner;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is not used; only kind picks the branch.
        switch (kind) {
            case 0: {
                Fragment fragment = (SubmitConfirmationCodeFragment) target;
                fragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            }
            default: {
                ((ProduceEventSink) target).emit(Unit.INSTANCE);
                return;
            }
        }
    }
}

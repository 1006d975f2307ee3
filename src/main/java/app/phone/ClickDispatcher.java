package app.phone;

import android.view.View;

import androidx.fragment.app.p_2;

import app.produce.ProduceEventSink;

import dj.m_2;

/**
 * Kind picks the cast, so target must be a NoteActionDialog for kind 0.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object o, int i) {
        kind = i;
        target = o;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // Any kind other than 0 expects a ProduceEventSink target.
                p_2 fragment = (NoteActionDialog) target;
                fragment.A0().Z().T();
                return;
            }
            default: {
                ((ProduceEventSink) target).emit(m_2.a);
                return;
            }
        }
    }
}

/*
 * A no-argument callback tied to one childcare note entry: invoking it hands the stored note data
 * to the holder's note listener through onNoteClick and returns Unit.
 */
package app.preschool.holder;

import com.rentadex.kidsmap.mvvm.model.data.childcare.note.GetChildcareNoteAttributesResBody;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ChildcareNoteCallback extends Lambda implements Function0 {
    public final ChildcareNoteHolder holder;
    public final GetChildcareNoteAttributesResBody.Data data;

    @Override
    public Object invoke() {
        // The holder is asked for its listener on every call, so the listener in place at click
        // time is the one notified.
        holder.getNoteListener().onNoteClick(data);
        return Unit.INSTANCE;
    }

    public ChildcareNoteCallback(ChildcareNoteHolder holder, GetChildcareNoteAttributesResBody.Data data) {
        super(0);
        this.holder = holder;
        this.data = data;
    }

}

/*
 * A no-argument callback bound to one preschool note entry: when invoked it passes the stored note
 * data to the holder's preschool note listener through onNoteClick and returns Unit.
 */
package app.preschool.holder;

import com.rentadex.kidsmap.mvvm.model.data.preschool.note.GetPreschoolNoteAttributesResBody;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PreschoolNoteCallback extends Lambda implements Function0 {
    public final PreschoolNoteHolder holder;
    public final GetPreschoolNoteAttributesResBody.Data data;

    @Override
    public Object invoke() {
        // The listener is fetched from the holder each time invoke runs, so the listener current
        // at click time gets the note.
        holder.getPreschoolNoteListener().onNoteClick(data);
        return Unit.INSTANCE;
    }

    public PreschoolNoteCallback(PreschoolNoteHolder holder, GetPreschoolNoteAttributesResBody.Data data) {
        super(0);
        this.holder = holder;
        this.data = data;
    }

}

package app.preschool.holder;

import com.rentadex.kidsmap.mvvm.model.data.preschool.note.GetPreschoolNoteAttributesResBody;

import dj.m_2;

import qj.a_2;

import rj.k_2;

/**
 * Click handler for one preschool note row. The data is final, so a rebound holder needs a new
 * callback.
 */
public final class PreschoolNoteCallback extends k_2 implements a_2 {
    public final PreschoolNoteHolder holder;
    public final GetPreschoolNoteAttributesResBody.Data data;

    @Override
    public Object invoke() {
        holder.viewModel.onPreschoolNoteClicked(data);
        return m_2.a;
    }

    public PreschoolNoteCallback(PreschoolNoteHolder holder, GetPreschoolNoteAttributesResBody.Data data) {
        super(0);
        this.holder = holder;
        this.data = data;
    }

}

package app.preschool.holder;

import com.rentadex.kidsmap.mvvm.model.data.childcare.note.GetChildcareNoteAttributesResBody;

import dj.m_2;

import qj.a_2;

import rj.k_2;

/**
 * Click handler for one childcare note row. The data is final, so a rebound holder needs a new
 * callback.
 */
public final class ChildcareNoteCallback extends k_2 implements a_2 {
    public final ChildcareNoteHolder holder;
    public final GetChildcareNoteAttributesResBody.Data data;

    @Override
    public Object invoke() {
        holder.viewModel.onChildcareNoteClicked(data);
        return m_2.a;
    }

    public ChildcareNoteCallback(ChildcareNoteHolder holder, GetChildcareNoteAttributesResBody.Data data) {
        super(0);
        this.holder = holder;
        this.data = data;
    }

}

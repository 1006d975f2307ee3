package app.preschool.holder;

import app.model.ChildcareResult;

import dj.m_2;

import qj.a_2;

import rj.k_2;

/**
 * Click handler for one childcare search result. The data is final, so rebinding needs a new
 * callback.
 */
public final class ChildcareCallback extends k_2 implements a_2 {
    public final ChildcareSearchHolder holder;
    public final ChildcareResult data;

    @Override
    public Object invoke() {
        holder.viewModel.onChildcareClicked(data);
        return m_2.a;
    }

    public ChildcareCallback(ChildcareSearchHolder holder, ChildcareResult data) {
        super(0);
        this.holder = holder;
        this.data = data;
    }

}

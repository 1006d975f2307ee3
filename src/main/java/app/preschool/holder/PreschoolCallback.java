package app.preschool.holder;

import app.model.PreschoolResult;

import dj.m_2;

import qj.a_2;

import rj.k_2;

/**
 * Click handler for one preschool search result. The data is final, so rebinding needs a new
 * callback.
 */
public final class PreschoolCallback extends k_2 implements a_2 {
    public final PreschoolSearchHolder holder;
    public final PreschoolResult data;

    @Override
    public Object invoke() {
        holder.viewModel.onPreschoolClicked(data);
        return m_2.a;
    }

    public PreschoolCallback(PreschoolSearchHolder holder, PreschoolResult data) {
        super(0);
        this.holder = holder;
        this.data = data;
    }

}

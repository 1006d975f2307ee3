package app.preschool.holder;

import com.rentadex.kidsmap.mvvm.model.data.daltenix.DalteNixData;

import dj.m_2;

import qj.a_2;

import rj.k_2;

/**
 * Click handler for one picture book row. The data is final, so a rebound holder needs a new
 * callback.
 */
public final class DalteNixDataCallback extends k_2 implements a_2 {
    public final DalteNixItemHolder holder;
    public final DalteNixData data;

    @Override
    public Object invoke() {
        holder.viewModel.onDalteNixClicked(data);
        return m_2.a;
    }

    public DalteNixDataCallback(DalteNixItemHolder holder, DalteNixData data) {
        super(0);
        this.holder = holder;
        this.data = data;
    }

}

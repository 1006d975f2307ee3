package app.preschool.holder;

import com.rentadex.kidsmap.mvvm.model.data.HomeBannerItem;

import dj.m_2;

import qj.a_2;

import rj.k_2;

/**
 * Click handler for one home banner. The banner is final, so a rebound holder needs a new
 * callback.
 */
public final class HomeBannerCallback extends k_2 implements a_2 {
    public final HomeBannerHolder holder;
    public final HomeBannerItem banner;

    @Override
    public Object invoke() {
        holder.viewModel.onBannerClicked(banner);
        return m_2.a;
    }

    public HomeBannerCallback(HomeBannerHolder holder, HomeBannerItem banner) {
        super(0);
        this.holder = holder;
        this.banner = banner;
    }

}

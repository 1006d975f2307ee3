/*
 * A no-argument click callback for one home banner: invoking it passes the stored banner to the
 * holder's banner listener via onBannerClick and returns Unit.
 */
package app.preschool.holder;

import com.rentadex.kidsmap.mvvm.model.data.HomeBannerItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class HomeBannerCallback extends Lambda implements Function0 {
    public final HomeBannerHolder holder;
    public final HomeBannerItem banner;

    @Override
    public Object invoke() {
        // The listener is looked up on the holder at each call, so the listener set when the click
        // happens is the one called.
        holder.getBannerListener().onBannerClick(banner);
        return Unit.INSTANCE;
    }

    public HomeBannerCallback(HomeBannerHolder holder, HomeBannerItem banner) {
        super(0);
        this.holder = holder;
        this.banner = banner;
    }

}

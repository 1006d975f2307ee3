/*
 * Holds the view for the home banner row. It keeps the HomeBannerListener as a property and also
 * carries a lazily injected AnalyticCenter.
 */
package app.preschool.holder

import android.view.ViewGroup
import app.analytics.AnalyticCenter
import app.preschool.list.HomeBannerListener
import app.ui.base.BaseBindingViewHolder
import com.rentadex.kidsmap.databinding.HolderHomeBannerBinding
import org.koin.core.component.inject
import util.LayoutInflaterUtils

class HomeBannerHolder(group: ViewGroup, val bannerListener: HomeBannerListener):
    BaseBindingViewHolder<HolderHomeBannerBinding>(HolderHomeBannerBinding.inflate(LayoutInflaterUtils.from(group), group, false)){

    /**
     * Koin's inject returns a Lazy, so the AnalyticCenter is resolved only on the first access to
     * analyticCenterDelegate.value.
     */
    val analyticCenterDelegate = inject<AnalyticCenter>()
}

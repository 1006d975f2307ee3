/*
 * Callback for a tap on one home banner page's image.
 */
package app.preschool.list

import com.rentadex.kidsmap.mvvm.model.data.HomeBannerItem

/**
 * Click on one home banner page.
 */
interface HomeBannerListener {
    fun onBannerClick(item: HomeBannerItem)
}

/*
 * Shows a banner carousel on the home screen that is filled by remote config and hides itself when
 * there are no banners. setupView creates the adapter and the config manager, attaches the adapter
 * and installs the items callback, and only then fetches the config, so the callback is in place
 * before any result arrives. Each non-empty delivery replaces the adapter's items and restarts
 * auto-scroll. A tap logs an analytics event with the banner title and opens the banner's URL in a
 * Chrome tab.
 */
package com.rentadex.kidsmap.mvvm.view.main

import app.preschool.list.HomeBannerAdapter
import app.preschool.list.HomeBannerListener
import analytics.HomeBannerClickEvent
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseView
import com.rentadex.kidsmap.databinding.ViewHomeBannerBinding
import com.rentadex.kidsmap.mvvm.model.data.HomeBannerItem
import kotlinx.coroutines.Job
import navigation.Navigation
import app.core.extension.startAutoScroll
import app.remoteconfig.RemoteConfigManager

class HomeBannerView(context: Context, attrs: AttributeSet) :
    BaseView<ViewHomeBannerBinding>(context, attrs), HomeBannerListener {

    private lateinit var homeBannerAdapter: HomeBannerAdapter
    private lateinit var remoteConfigManager: RemoteConfigManager
    private var bannerAutoScrollJob: Job? = null
    private val autoScrollIntervalMillis = 5000L

    override fun setupView(view: View) {
        // setupData has to come first, because setupAdapters and setupObservers read the lateinit
        // adapter and manager that it creates.
        setupData()
        setupAdapters()
        setupObservers()
        remoteConfigManager.fetchRemoteConfig()
    }

    override fun setupAdapters() {
        with(binding) {
            vp2Banner.adapter = homeBannerAdapter
        }
    }

    override fun setupData() {
        homeBannerAdapter = HomeBannerAdapter(this)
        remoteConfigManager = RemoteConfigManager()
    }

    override fun setupNavigation() {

    }

    override fun setupObservers() {
        remoteConfigManager.onHomeBannerItems = { newItems ->
            if (newItems.isEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                homeBannerAdapter.items = newItems
                // The whole item list is swapped at once, so the adapter is told that everything
                // changed.
                homeBannerAdapter.notifyDataSetChanged()
                // Cancel any previous auto-scroll job
                bannerAutoScrollJob?.let { job ->
                    if (job.isActive) job.cancel()
                }
                // The previous job is cancelled first so that repeated deliveries never leave two
                // coroutines moving the pager. The job runs in the host activity's lifecycleScope,
                // so baseActivity must be non-null here or the !! throws.
                bannerAutoScrollJob = binding.vp2Banner.startAutoScroll(
                    baseActivity!!.lifecycleScope,
                    autoScrollIntervalMillis
                )
            }
        }
    }

    override fun onBannerClick(item: HomeBannerItem) {
        analyticCenter.logEvent(HomeBannerClickEvent(item.title))
        Navigation.navigator.openChromeTab(baseActivity!!, item.url)
    }

    override fun getLayoutWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getLayoutHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getLifeCycleObserver(): LifecycleObserver? = null
}

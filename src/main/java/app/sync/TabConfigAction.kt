package app.sync

import app.tabs.TabPagerBinder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Tab set-up of a pager binder; kind 6 gives each tab the custom view at its position.
 */
class TabConfigAction(@JvmField val owner: Any, @JvmField val kind: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.customView = (owner as TabPagerBinder).views[position]
    }
}

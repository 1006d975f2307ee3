/*
 * Sets each tab's text from the binder's titles as the mediator configures the tabs.
 */
package app.sync

import app.tabs.TabPagerBinder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Tab set-up of a pager binder; kind 7 gives each tab the title at its position.
 */
class TabTitleConfigAction(@JvmField val owner: Any, @JvmField val kind: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // titles needs an entry for every page position, or the indexing fails.
        tab.text = (owner as TabPagerBinder).titles[position]
    }
}

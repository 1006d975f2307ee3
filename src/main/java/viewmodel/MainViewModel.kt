/*
 * Holds the selected bottom tab in a MutableStateFlow exposed read-only. setTab replaces it, and
 * collectors of currentTab see each change.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The main screen's current bottom tab (Home at start).
 */
class MainViewModel : ViewModel() {
    enum class Tab { Home, Map, Note }

    private val tab = MutableStateFlow(Tab.Home)
    val currentTab: StateFlow<Tab> = tab.asStateFlow()

    fun setTab(newTab: Tab) {
        // Setting the tab already shown emits nothing, because a StateFlow skips equal values.
        tab.value = newTab
    }
}

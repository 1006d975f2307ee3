/*
 * Works as a tab-configuration strategy or as a LiveData observer, depending on which callback
 * runs. Each callback casts owner to the type it needs, so an owner of any other type throws
 * ClassCastException.
 */
package app.sync

import androidx.lifecycle.Observer
import app.resource.ApiResource
import app.tabs.TabPagerBinder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rentadex.kidsmap.mvvm.model.data.childcare.note.GetChildcareNoteAttributesResBody
import com.rentadex.kidsmap.mvvm.view.note.ChildcareNoteActivity

/**
 * Multi-kind action: kind 6 is the tab set-up of a pager binder (each tab gets the custom view at
 * its position); kind 9 observes a ChildcareNoteActivity's load result and shows its note.
 */
class TabConfigAction(@JvmField val owner: Any, @JvmField val kind: Int) :
    TabLayoutMediator.TabConfigurationStrategy, Observer<Any?> {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // The mediator calls this once per page, so views needs at least as many entries as the
        // pager has pages or the indexing fails.
        tab.customView = (owner as TabPagerBinder).views[position]
    }

    override fun onChanged(value: Any?) {
        with(owner as ChildcareNoteActivity) {
            // A null value leaves the screen as it is, and a value that is not an ApiResource
            // throws ClassCastException.
            when (val resource = value as ApiResource<*>?) {
                is ApiResource.Loading -> binding.networkContentView.showProgress()
                is ApiResource.Success -> {
                    binding.networkContentView.showContent()
                    // The content is shown before the note is filled in. The payload must be a
                    // GetChildcareNoteAttributesResBody, and showNote receives its data part.
                    showNote((resource.data as GetChildcareNoteAttributesResBody).data)
                }
                is ApiResource.Error -> binding.networkContentView.showRetry(null, resource.message)
                null -> {}
            }
        }
    }
}

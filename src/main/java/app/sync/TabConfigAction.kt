package app.sync

import androidx.lifecycle.Observer
import app.resource.ApiResource
import com.rentadex.kidsmap.mvvm.model.data.childcare.note.GetChildcareNoteAttributesResBody
import com.rentadex.kidsmap.mvvm.view.note.ChildcareNoteActivity

/**
 * Observer of a screen's load result; kind 9 expects a ChildcareNoteActivity owner and its note.
 */
class TabConfigAction(@JvmField val owner: Any, @JvmField val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        with(owner as ChildcareNoteActivity) {
            when (val resource = value as ApiResource<*>?) {
                is ApiResource.Loading -> binding.networkContentView.showProgress()
                is ApiResource.Success -> {
                    binding.networkContentView.showContent()
                    showNote((resource.data as GetChildcareNoteAttributesResBody).data)
                }
                is ApiResource.Error -> binding.networkContentView.showRetry(null, resource.message)
                null -> {}
            }
        }
    }
}

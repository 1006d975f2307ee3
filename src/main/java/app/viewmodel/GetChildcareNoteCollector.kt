/*
 * Writes each value a collected flow emits into childcareNoteResult; the cast checks only
 * ApiResource, since generic arguments are erased.
 */
package app.viewmodel

import app.resource.ApiResource
import com.rentadex.kidsmap.mvvm.model.data.childcare.note.GetChildcareNoteAttributesResBody
import kotlinx.coroutines.flow.FlowCollector

class GetChildcareNoteCollector<T>(private val viewModel: NoteViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        viewModel.childcareNoteResult.value = value as ApiResource<ChildcareNote>
    }
}

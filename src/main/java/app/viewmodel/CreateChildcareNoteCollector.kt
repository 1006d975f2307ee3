/*
 * Writes each value a collected flow emits into the view model's createChildcareNoteResult, cast
 * to ApiResource.
 */
package app.viewmodel

import app.resource.ApiResource
import kotlinx.coroutines.flow.FlowCollector

class CreateChildcareNoteCollector<T>(private val viewModel: NoteViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        viewModel.createChildcareNoteResult.value = value as ApiResource<ChildcareNote>
    }
}

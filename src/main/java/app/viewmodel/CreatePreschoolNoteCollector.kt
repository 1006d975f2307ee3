/*
 * Writes each value a collected flow emits into the view model's createPreschoolNoteResult, cast
 * to ApiResource.
 */
package app.viewmodel

import app.resource.ApiResource
import kotlinx.coroutines.flow.FlowCollector

class CreatePreschoolNoteCollector<T>(private val viewModel: NoteViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        viewModel.createPreschoolNoteResult.value = value as ApiResource<PreschoolNote>
    }
}

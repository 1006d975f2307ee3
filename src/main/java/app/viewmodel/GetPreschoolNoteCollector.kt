/*
 * Writes each value a collected flow emits into preschoolNoteResult; the cast checks only
 * ApiResource, since generic arguments are erased.
 */
package app.viewmodel

import app.resource.ApiResource
import com.rentadex.kidsmap.mvvm.model.data.preschool.note.GetPreschoolNoteAttributesResBody
import kotlinx.coroutines.flow.FlowCollector

class GetPreschoolNoteCollector<T>(private val viewModel: NoteViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        viewModel.preschoolNoteResult.value = value as ApiResource<PreschoolNote>
    }
}

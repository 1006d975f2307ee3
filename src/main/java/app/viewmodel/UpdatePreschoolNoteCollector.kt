/*
 * Bridges the preschool-note update flow to NoteViewModel: each state it collects goes into
 * updatePreschoolNoteResult.
 */
package app.viewmodel

import app.resource.ApiResource
import com.rentadex.kidsmap.mvvm.model.data.preschool.note.GetPreschoolNoteAttributesResBody
import kotlinx.coroutines.flow.FlowCollector

class UpdatePreschoolNoteCollector<T>(private val viewModel: NoteViewModel) : FlowCollector<Any?> {
    /**
     * Only the ApiResource class is checked, since the data type is erased; a null or any other
     * value fails the cast.
     */
    override suspend fun emit(value: Any?) {
        // Overwrites the previous result per emission.
        viewModel.updatePreschoolNoteResult.value = value as ApiResource<GetPreschoolNoteAttributesResBody>
    }
}

/*
 * Writes each emitted value into myPreschoolNotesResult as an ApiResource of
 * SearchPreschoolNoteAttributesResBody; a value that is not an ApiResource throws
 * ClassCastException.
 */
package app.viewmodel

import app.resource.ApiResource
import com.rentadex.kidsmap.mvvm.model.data.preschool.note.SearchPreschoolNoteAttributesResBody
import kotlinx.coroutines.flow.FlowCollector

class GetMyPreschoolNotesCollector<T>(private val viewModel: NoteViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        viewModel.myPreschoolNotesResult.value = value as ApiResource<SearchPreschoolNoteAttributesResBody>
    }
}

/*
 * Runs the repository's create-childcare-note request and hands every emission to
 * CreateChildcareNoteCollector, suspending until the flow completes.
 */
package app.viewmodel

import com.rentadex.kidsmap.mvvm.model.data.childcare.note.UpdateChildcareNoteReqBody

suspend fun createChildcareNoteCoroutine(viewModel: NoteViewModel, data: UpdateChildcareNoteReqBody.Data) {
    viewModel.repository.createChildcareNote(data).collect(CreateChildcareNoteCollector<Any?>(viewModel))
}

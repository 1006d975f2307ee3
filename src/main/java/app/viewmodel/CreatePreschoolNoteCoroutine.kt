/*
 * Runs the repository's create-preschool-note request and hands every emission to
 * CreatePreschoolNoteCollector, suspending until the flow completes.
 */
package app.viewmodel

import com.rentadex.kidsmap.mvvm.model.data.preschool.note.UpdatePreschoolNoteReqBody

suspend fun createPreschoolNoteCoroutine(viewModel: NoteViewModel, data: UpdatePreschoolNoteReqBody.Data) {
    viewModel.repository.createPreschoolNote(data).collect(CreatePreschoolNoteCollector<Any?>(viewModel))
}

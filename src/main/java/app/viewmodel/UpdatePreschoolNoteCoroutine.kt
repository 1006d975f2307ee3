/*
 * A suspend entry point that feeds the repository's preschool-note update for noteId and data into
 * UpdatePreschoolNoteCollector. It runs in the caller's coroutine, so cancelling that coroutine
 * ends the collection.
 */
package app.viewmodel

import com.rentadex.kidsmap.mvvm.model.data.preschool.note.UpdatePreschoolNoteReqBody

suspend fun updatePreschoolNoteCoroutine(viewModel: NoteViewModel, noteId: Int, data: UpdatePreschoolNoteReqBody.Data) {
    // Suspends until the update flow completes, forwarding each emitted state in order.
    viewModel.repository.updatePreschoolNote(noteId, data).collect(UpdatePreschoolNoteCollector<Any?>(viewModel))
}

/*
 * A suspend entry point that feeds the repository's childcare-note update for noteId and data into
 * UpdateChildcareNoteCollector. It runs in the caller's coroutine, so cancelling that coroutine
 * ends the collection.
 */
package app.viewmodel

import com.rentadex.kidsmap.mvvm.model.data.childcare.note.UpdateChildcareNoteReqBody

suspend fun updateChildcareNoteCoroutine(viewModel: NoteViewModel, noteId: Int, data: UpdateChildcareNoteReqBody.Data) {
    // Suspends until the update flow completes, forwarding each emitted state in order.
    viewModel.repository.updateChildcareNote(noteId, data).collect(UpdateChildcareNoteCollector<Any?>(viewModel))
}

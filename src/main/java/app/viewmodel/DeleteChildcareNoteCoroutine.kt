/*
 * Collects the delete-childcare-note flow for noteId into DeleteChildcareNoteCollector.
 */
package app.viewmodel

suspend fun deleteChildcareNoteCoroutine(viewModel: NoteViewModel, noteId: Int) {
    viewModel.repository.deleteChildcareNote(noteId).collect(DeleteChildcareNoteCollector<Any?>(viewModel))
}

/*
 * Collects the delete-preschool-note flow for noteId into DeletePreschoolNoteCollector.
 */
package app.viewmodel

suspend fun deletePreschoolNoteCoroutine(viewModel: NoteViewModel, noteId: Int) {
    viewModel.repository.deletePreschoolNote(noteId).collect(DeletePreschoolNoteCollector<Any?>(viewModel))
}

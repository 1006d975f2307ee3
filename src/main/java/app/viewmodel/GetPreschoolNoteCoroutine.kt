/*
 * Collects the get-preschool-note flow for noteId into GetPreschoolNoteCollector.
 */
package app.viewmodel

suspend fun getPreschoolNoteCoroutine(viewModel: NoteViewModel, noteId: Int) {
    viewModel.repository.getPreschoolNote(noteId).collect(GetPreschoolNoteCollector<Any?>(viewModel))
}

/*
 * Collects the get-childcare-note flow for noteId into GetChildcareNoteCollector.
 */
package app.viewmodel

suspend fun getChildcareNoteCoroutine(viewModel: NoteViewModel, noteId: Int) {
    viewModel.repository.getChildcareNote(noteId).collect(GetChildcareNoteCollector<Any?>(viewModel))
}

/*
 * Collects the repository's get-my-childcare-notes flow into GetMyChildcareNotesCollector.
 */
package app.viewmodel

suspend fun getMyChildcareNotesCoroutine(viewModel: NoteViewModel) {
    viewModel.repository.getMyChildcareNotes().collect(GetMyChildcareNotesCollector<Any?>(viewModel))
}

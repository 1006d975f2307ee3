/*
 * Collects the repository's get-my-preschool-notes flow into GetMyPreschoolNotesCollector.
 */
package app.viewmodel

suspend fun getMyPreschoolNotesCoroutine(viewModel: NoteViewModel) {
    viewModel.repository.getMyPreschoolNotes().collect(GetMyPreschoolNotesCollector<Any?>(viewModel))
}

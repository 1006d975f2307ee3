/*
 * Wraps the get and delete note requests as suspend function objects that can be handed to a
 * launcher. Each invoke ignores its scope and calls the request function with the stored view
 * model and note id.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The childcare note screen's requests as coroutine blocks to launch; the continuation argument
 * is not used.
 */
class GetChildcareNoteCoroutine(
    private val viewModel: NoteViewModel,
    private val noteId: Int,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = getChildcareNoteCoroutine(viewModel, noteId)
}

class DeleteChildcareNoteCoroutine(
    private val viewModel: NoteViewModel,
    private val noteId: Int,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = deleteChildcareNoteCoroutine(viewModel, noteId)
}

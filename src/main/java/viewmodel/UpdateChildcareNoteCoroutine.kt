/*
 * A suspend block that, when invoked, calls updateChildcareNoteCoroutine with the captured view
 * model, note id and request data. The scope argument is ignored, so the save runs in whichever
 * scope launches the block.
 */
package viewmodel

import app.viewmodel.NoteViewModel
import app.viewmodel.updateChildcareNoteCoroutine
import com.rentadex.kidsmap.mvvm.model.data.childcare.note.UpdateChildcareNoteReqBody
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The childcare note screen's save as a coroutine block to launch; the result lands in the view
 * model's updateChildcareNoteResult. The continuation argument is not used.
 */
class UpdateChildcareNoteCoroutine(
    private val viewModel: NoteViewModel,
    private val noteId: Int,
    private val data: UpdateChildcareNoteReqBody.Data,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = updateChildcareNoteCoroutine(viewModel, noteId, data)
}

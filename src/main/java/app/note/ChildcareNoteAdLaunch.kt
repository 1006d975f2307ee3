package app.note

import com.rentadex.kidsmap.mvvm.view.note.ChildcareNoteActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The childcare note screen's banner set-up ([initAdView]) as a coroutine block to launch; the
 * continuation argument is not used.
 */
class ChildcareNoteAdCoroutine(
    private val activity: ChildcareNoteActivity,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.initAdView()
}

/*
 * Opens a preschool note by id through Navigation.navigator; the companion object lets callers use
 * it without creating an instance.
 */
package navigation

import android.content.Context

/**
 * Opens a note that was just created.
 */
class NoteNavigator {
    companion object {
        /** The preschool note with [id]. */
        fun openNote(context: Context, id: Int) = Navigation.navigator.openPreschoolNote(context, id)
    }
}

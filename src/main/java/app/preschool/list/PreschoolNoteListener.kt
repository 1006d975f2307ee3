/*
 * Callback a notes list uses to report which preschool note row the user tapped.
 */
package app.preschool.list

import com.rentadex.kidsmap.mvvm.model.data.preschool.note.GetPreschoolNoteAttributesResBody

/**
 * Row click of one of the user's preschool notes.
 */
interface PreschoolNoteListener {
    fun onNoteClick(note: GetPreschoolNoteAttributesResBody.Data)
}

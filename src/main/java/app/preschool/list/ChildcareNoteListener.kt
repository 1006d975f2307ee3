/*
 * Callback for a tap on a childcare note row, receiving that note's data.
 */
package app.preschool.list

import com.rentadex.kidsmap.mvvm.model.data.childcare.note.GetChildcareNoteAttributesResBody

/**
 * Row click of one of the user's childcare notes.
 */
interface ChildcareNoteListener {
    fun onNoteClick(note: GetChildcareNoteAttributesResBody.Data)
}

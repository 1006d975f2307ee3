package app.action

import events.AnalyticEvent

/**
 * A childcare note opened from the note tab; id is the note's id.
 */
class ChildcareNoteEvent(id: Int) : AnalyticEvent("id" to id)

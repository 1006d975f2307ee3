package app.penalty

/**
 * Analytics event: a place of the given type ("preschool" or "childcare") was opened from the map.
 */
class PenaltyRecordEvent(val type: String, val id: String)

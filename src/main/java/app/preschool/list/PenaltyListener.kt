package app.preschool.list

import app.model.MapResult

/**
 * Row click of a search result (preschool or childcare).
 */
interface PenaltyListener {
    fun onPenaltySelect(result: MapResult)
}

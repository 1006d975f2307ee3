/*
 * Callback that reports the map result whose list row the user selected.
 */
package app.preschool.list

import app.model.MapResult

/**
 * Row click of a search result (preschool or childcare).
 */
interface SearchResultListener {
    fun onSearchResultSelect(result: MapResult)
}

package app.model

/**
 * One row of the search results: a preschool or a childcare.
 */
sealed class MapResult

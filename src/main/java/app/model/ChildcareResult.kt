package app.model

import app.childcare2.ChildcareSimpleData

/**
 * Map result that wraps a single childcare entry.
 */
data class ChildcareResult(val data: ChildcareSimpleData) : MapResult()

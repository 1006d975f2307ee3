/*
 * Holds one childcare entry as a map result.
 */
package app.model

import app.childcare.ChildcareSimpleData

data class ChildcareResult(val data: ChildcareSimpleData) : MapResult()

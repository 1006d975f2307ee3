/*
 * Events posted on the activity event bus: a picked preschool or childcare place, and a change to
 * stored childcare notes that screens refresh on.
 */
package event

import app.childcare.ChildcareSimpleData
import app.data.mapper.PreschoolSimple

/**
 * A preschool picked in the search.
 */
class PreschoolSelected(val value: PreschoolSimple) : ActivityEvent()

/**
 * A childcare place picked in the search.
 */
class ChildcareSelected(val value: ChildcareSimpleData) : ActivityEvent()

/**
 * Stored data changed, so the screens showing it refresh.
 */
sealed class DataDidChange : ActivityEvent() {
    object ChildcareNote : DataDidChange()
}

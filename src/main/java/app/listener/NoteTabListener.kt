package app.listener

import app.childcare2.ChildcareSimpleData
import app.data.mapper.PreschoolSimple

/**
 * Receives the events of GeneralFlowBus; each method does nothing unless overridden.
 */
interface NoteTabListener {
    fun onPreschoolSelected(preschool: PreschoolSimple) {}

    fun onChildcareSelected(childcare: ChildcareSimpleData) {}

    fun onRefreshRequested() {}
}

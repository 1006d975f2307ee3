/*
 * Dispatch goes from the bus-named methods to onPreschoolSelected, onChildcareSelected and
 * onRefreshRequested, and the two selections then call showPreschool or showChildcare. An
 * implementer that overrides a selection method without calling super or the show method cuts off
 * that second step. onRefreshRequested has no further step.
 */
package app.listener

import app.childcare.ChildcareSimpleData
import app.data.mapper.PreschoolSimple

/**
 * Receives the events of GeneralFlowBus; each method does nothing unless overridden (a selection
 * goes on to showPreschool / showChildcare).
 */
interface NoteTabListener {
    fun onPreschoolSelected(preschool: PreschoolSimple) { showPreschool(preschool) }

    fun onChildcareSelected(childcare: ChildcareSimpleData) { showChildcare(childcare) }

    fun onRefreshRequested() {}

    // The bus's names for the three events
    fun onPreschoolSelectedEvent(preschool: PreschoolSimple) = onPreschoolSelected(preschool)
    fun onChildcareSelectedEvent(childcare: ChildcareSimpleData) = onChildcareSelected(childcare)
    fun onDataDidChangeEvent() = onRefreshRequested()

    // The map tab's names for the two selections, run by the default onPreschoolSelected and
    // onChildcareSelected
    fun showPreschool(preschool: PreschoolSimple) {}
    fun showChildcare(childcare: ChildcareSimpleData) {}
}

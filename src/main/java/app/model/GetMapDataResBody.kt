/*
 * Carries the preschool and childcare lists that one map data response returns.
 */
package app.model

import app.data.mapper.GetAllPreschoolsResBody as PreschoolGroups
import app.childcare.GetAllChildcaresResBody as ChildcaresByType

data class GetMapDataResBody(val preschools: PreschoolGroups, val childcares: ChildcaresByType)

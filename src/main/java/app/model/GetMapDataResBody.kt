package app.model

import app.data.mapper.GetAllPreschoolsResBody
import app.childcare2.GetAllChildcaresResBody

/**
 * Map data response. Both groups replace the fetch service's current data.
 */
data class GetMapDataResBody(val preschools: GetAllPreschoolsResBody, val childcares: GetAllChildcaresResBody)

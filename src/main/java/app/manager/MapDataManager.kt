/*
 * Holds the last downloaded preschool and childcare responses in two mutable fields, each null
 * until something assigns it.
 */
package app.manager

import app.childcare.GetAllChildcaresResBody
import app.data.mapper.GetAllPreschoolsResBody

/**
 * The map's facility collections of the last download, shared by the fetch screen and the map.
 */
class MapDataManager {
    var preschools: GetAllPreschoolsResBody? = null
    var childcares: GetAllChildcaresResBody? = null
}

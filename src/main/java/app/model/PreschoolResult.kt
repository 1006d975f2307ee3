/*
 * Holds one preschool entry as a map result.
 */
package app.model

import app.data.mapper.PreschoolSimple

data class PreschoolResult(val data: PreschoolSimple) : MapResult()

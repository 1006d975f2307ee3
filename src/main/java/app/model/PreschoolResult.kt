package app.model

import app.data.mapper.PreschoolSimpleData

/**
 * Map result that wraps a single preschool entry.
 */
data class PreschoolResult(val data: PreschoolSimpleData) : MapResult()

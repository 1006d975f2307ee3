/*
 * Runs a name search over the local database and emits it as a Flow of ApiResource: a loading
 * state first, then one list of results, or an error. Preschool rows are mapped to PreschoolResult
 * and childcare rows to ChildcareResult before both are joined into one MapResult list.
 */
package preschooldomain

import app.core.BaseRepository
import app.model.ChildcareResult
import app.model.MapResult
import app.model.PreschoolResult
import app.resource.ApiResource
import facility.ChildcareMapperKt
import facility.PreschoolMapperKt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

/**
 * Searches the stored facilities by name: preschools first, then childcares.
 */
class PreschoolDomainDataSource : BaseRepository() {
    fun search(query: String): Flow<ApiResource<List<MapResult>>> = flow<ApiResource<List<MapResult>>> {
        // A blank query, empty or only whitespace, emits an empty list without touching the
        // database.
        if (query.isBlank()) {
            emitData(emptyList())
            return@flow
        }
        val preschools = database.searchPreschools(query).map { PreschoolResult(PreschoolMapperKt.toPreschoolSimpleData(it)) }
        val childcares = database.searchChildcares(query).map { ChildcareResult(ChildcareMapperKt.toChildcareSimpleData(it)) }
        emitData(preschools + childcares)
    }.onStart {
        emitLoading()
    }.catch {
        emitException(it)
    }.flowOn(Dispatchers.IO)
}

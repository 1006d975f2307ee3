/*
 * Writes each value a collected flow emits into the map data view model's mapDataResult, cast to
 * ApiResource of GetMapDataResBody.
 */
package app.viewmodel

import app.resource.ApiResource
import app.model.GetMapDataResBody
import kotlinx.coroutines.flow.FlowCollector

class UpdateMapDataCollector<T>(private val viewModel: MapDataViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        viewModel.mapDataResult.value = value as ApiResource<GetMapDataResBody>
    }
}

package app.viewmodel

import gd.ApiResource
import kotlinx.coroutines.flow.FlowCollector

class UpdateMapDataCollector<T>(private val viewModel: MapDataViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Each emission replaces the held result; null input throws, and the type argument goes
        // unchecked.
        viewModel.mapDataResult.value = value as ApiResource<Unit>
    }
}

/*
 * Collects the repository's updateMapData flow into UpdateMapDataCollector until it completes.
 */
package app.viewmodel

suspend fun updateMapDataCoroutine(viewModel: MapDataViewModel) {
    viewModel.repository.value.updateMapData().collect(UpdateMapDataCollector<Any?>(viewModel))
}

/*
 * Streams detail for one DalteNix item from the view model's repository; the outer class starts
 * collection and a nested FlowCollector writes each value into the view model.
 */
package app.viewmodel

import app.resource.ApiResource
import com.rentadex.kidsmap.mvvm.model.data.daltenix.GetDalteNixDetailResBody
import kotlinx.coroutines.flow.FlowCollector

class DalteNixDetailCollector(
    private val viewModel: DalteNixViewModel,
    private val dalteNixId: String
) {
    /**
     * Suspends until the detail flow ends. Each ApiResource is handed in order to
     * dalteNixDetail.j.
     */
    suspend fun collect() {
        viewModel.repository.getDalteNixDetail(dalteNixId).collect(DalteNixDetailEmitter(viewModel))
    }

    class DalteNixDetailEmitter(private val viewModel: DalteNixViewModel) : FlowCollector<ApiResource<GetDalteNixDetailResBody>> {
        override suspend fun emit(value: ApiResource<GetDalteNixDetailResBody>) {
            // Each assignment replaces the prior ApiResource.
            viewModel.dalteNixDetail.value = value
        }
    }
}

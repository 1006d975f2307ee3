/*
 * Loads preschool detail for an id and sequence from the view model's repository and writes each
 * ApiResource the flow emits into preschoolDetail, returning from collect once the flow completes.
 */
package app.viewmodel

import app.resource.ApiResource
import com.rentadex.kidsmap.mvvm.model.data.preschool.GetPreschoolDetailResBody
import kotlinx.coroutines.flow.FlowCollector

class PreschoolDetailCollector(
    private val viewModel: PreschoolViewModel,
    private val preschoolId: String,
    private val sequence: Int
) {
    suspend fun collect() {
        viewModel.repository.getPreschoolDetail(preschoolId, sequence).collect(PreschoolDetailEmitter(viewModel))
    }

    class PreschoolDetailEmitter(private val viewModel: PreschoolViewModel) :
        FlowCollector<ApiResource<GetPreschoolDetailResBody>> {
        override suspend fun emit(value: ApiResource<GetPreschoolDetailResBody>) {
            // A newer emission overwrites the previous one.
            viewModel.preschoolDetail.value = value
        }
    }
}

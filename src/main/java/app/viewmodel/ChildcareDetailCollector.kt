/*
 * Loads childcare detail for an id and sequence from the view model's repository, copying each
 * ApiResource the flow emits into childcareDetail; collect returns only once the repository flow
 * completes.
 */
package app.viewmodel

import app.resource.ApiResource
import com.rentadex.kidsmap.mvvm.model.data.childcare.GetChildcareDetailResBody
import kotlinx.coroutines.flow.FlowCollector

class ChildcareDetailCollector(
    private val viewModel: ChildcareViewModel,
    private val childcareId: String,
    private val sequence: Int
) {
    suspend fun collect() {
        viewModel.repository.getChildcareDetail(childcareId, sequence).collect(ChildcareDetailEmitter(viewModel))
    }

    class ChildcareDetailEmitter(private val viewModel: ChildcareViewModel) :
        FlowCollector<ApiResource<GetChildcareDetailResBody>> {
        override suspend fun emit(value: ApiResource<GetChildcareDetailResBody>) {
            // Later emissions overwrite earlier ones.
            viewModel.childcareDetail.value = value
        }
    }
}

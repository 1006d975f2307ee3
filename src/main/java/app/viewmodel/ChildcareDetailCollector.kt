package app.viewmodel

import app.resource.ApiResource
import kotlinx.coroutines.flow.FlowCollector

class ChildcareDetailCollector(
    private val holder: ChildcareViewModel,
    private val childcareId: String,
    private val sequence: Int
) {
    suspend fun collect() {
        holder.repository.getChildcareDetail(childcareId, sequence).collect(ChildcareDetailEmitter(holder))
    }

    class ChildcareDetailEmitter(private val holder: ChildcareViewModel) :
        FlowCollector<ApiResource> {
        /**
         * Each emission overwrites childcareDetail.value, so observers keep only the latest
         * ApiResource, not the earlier states.
         */
        override suspend fun emit(value: ApiResource) {
            holder.childcareDetail.value = value
        }
    }
}

package app.viewmodel

import app.resource.ApiResource
import com.rentadex.kidsmap.mvvm.model.data.preschool.GetPreschoolDetailResBody
import kotlinx.coroutines.flow.FlowCollector

class PreschoolDetailCollector(
    private val holder: PreschoolViewModel,
    private val preschoolId: String,
    private val sequence: Int
) {
    suspend fun collect() {
        holder.repository.getPreschoolDetail(preschoolId, sequence).collect(PreschoolDetailEmitter(holder))
    }

    class PreschoolDetailEmitter(private val holder: PreschoolViewModel) :
        FlowCollector<ApiResource<GetPreschoolDetailResBody>> {
        /**
         * Each emission overwrites preschoolDetail.value, so observers keep only the latest
         * ApiResource, not the earlier states.
         */
        override suspend fun emit(value: ApiResource<GetPreschoolDetailResBody>) {
            holder.preschoolDetail.value = value
        }
    }
}

package app.viewmodel

import app.resource.ApiResource
import kotlinx.coroutines.flow.FlowCollector

class PatchDalteNixCommentCollector(
    val viewModel: DalteNixViewModel,
    val dalteNixId: String,
    val commentId: String,
    val enabled: Boolean
) {
    /**
     * The enabled flag is passed through unchanged. Suspends until the flow ends, forwarding each
     * ApiResource to patchCommentResult.j.
     */
    suspend fun collect() {
        viewModel.repository.patchDalteNixComment(dalteNixId, commentId, enabled).collect(PatchDalteNixCommentEmitter(viewModel))
    }

    class PatchDalteNixCommentEmitter(private val viewModel: DalteNixViewModel) : FlowCollector<ApiResource<Unit>> {
        override suspend fun emit(value: ApiResource<Unit>) {
            viewModel.patchCommentResult.value = value
        }
    }
}

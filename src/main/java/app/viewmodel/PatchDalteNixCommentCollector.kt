package app.viewmodel

import app.resource.ApiResource
import kotlinx.coroutines.flow.FlowCollector

class PatchDalteNixCommentCollector(
    val viewModel: DalteNixViewModel,
    val dalteNixId: String,
    val commentId: String,
    val isDeleted: Boolean
) {
    /**
     * The isDeleted flag is passed through unchanged. Suspends until the flow ends, forwarding each
     * ApiResource to patchCommentResult.
     */
    suspend fun collect() {
        viewModel.repository.patchDalteNixComment(dalteNixId, commentId, isDeleted).collect(PatchDalteNixCommentEmitter(viewModel))
    }

    class PatchDalteNixCommentEmitter(private val viewModel: DalteNixViewModel) : FlowCollector<ApiResource<Unit>> {
        override suspend fun emit(value: ApiResource<Unit>) {
            viewModel.patchCommentResult.value = value
        }
    }
}

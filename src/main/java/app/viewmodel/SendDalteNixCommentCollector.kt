/*
 * Posts comment text for a DalteNix item through the view model's repository, copying every
 * ApiResource the flow emits into sendCommentResult until completion.
 */
package app.viewmodel

import app.resource.ApiResource
import kotlinx.coroutines.flow.FlowCollector

class SendDalteNixCommentCollector(
    val viewModel: DalteNixViewModel,
    val dalteNixId: String,
    val text: String
) {
    suspend fun collect() {
        viewModel.repository.sendDalteNixComment(dalteNixId, text).collect(SendDalteNixCommentEmitter(viewModel))
    }

    class SendDalteNixCommentEmitter(private val viewModel: DalteNixViewModel) : FlowCollector<ApiResource<Unit>> {
        override suspend fun emit(value: ApiResource<Unit>) {
            // Each emission replaces the previous result.
            viewModel.sendCommentResult.value = value
        }
    }
}

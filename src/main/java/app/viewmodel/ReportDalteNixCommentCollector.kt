/*
 * Reports a DalteNix comment with a ReportReason via the view model's repository and mirrors each
 * emitted ApiResource into reportCommentResult until the flow completes.
 */
package app.viewmodel

import app.model.ReportReason
import app.resource.ApiResource
import kotlinx.coroutines.flow.FlowCollector

class ReportDalteNixCommentCollector(
    val viewModel: DalteNixViewModel,
    val dalteNixId: String,
    val commentId: String,
    val reason: ReportReason
) {
    suspend fun collect() {
        viewModel.repository.reportDalteNixComment(dalteNixId, commentId, reason).collect(ReportDalteNixCommentEmitter(viewModel))
    }

    class ReportDalteNixCommentEmitter(private val viewModel: DalteNixViewModel) : FlowCollector<ApiResource<Unit>> {
        override suspend fun emit(value: ApiResource<Unit>) {
            // The Unit payload carries no data; the resource itself reports the outcome.
            viewModel.reportCommentResult.value = value
        }
    }
}

package app.viewmodel

import app.resource.ApiResource
import kotlinx.coroutines.flow.FlowCollector

class UpdateUserInfoCollector(
    private val viewModel: AccountViewModel,
    private val info: String
) {
    /**
     * The info string is passed through unchanged. Suspends until the flow ends, forwarding each
     * ApiResource to updateUserInfoResult.j.
     */
    suspend fun collect() {
        viewModel.repository.updateUserInfo(info).collect(UpdateUserInfoEmitter(viewModel))
    }

    class UpdateUserInfoEmitter(private val viewModel: AccountViewModel) : FlowCollector<ApiResource> {
        override suspend fun emit(value: ApiResource) {
            viewModel.updateUserInfoResult.j(value)
        }
    }
}

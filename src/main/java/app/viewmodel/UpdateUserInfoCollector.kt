/*
 * Sends a user info string to the view model's repository for updating and stores each ApiResource
 * the resulting flow emits in updateUserInfoResult, the newest overwriting older ones.
 */
package app.viewmodel

import app.resource.ApiResource
import kotlinx.coroutines.flow.FlowCollector

class UpdateUserInfoCollector(
    private val viewModel: UserInfoViewModel,
    private val info: String
) {
    suspend fun collect() {
        viewModel.repository.updateUserInfo(info).collect(UpdateUserInfoEmitter(viewModel))
    }

    class UpdateUserInfoEmitter(private val viewModel: UserInfoViewModel) : FlowCollector<ApiResource<Unit>> {
        override suspend fun emit(value: ApiResource<Unit>) {
            viewModel.updateUserInfoResult.value = value
        }
    }
}

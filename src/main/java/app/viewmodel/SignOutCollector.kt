/*
 * Signs the user out via the view model's repository and forwards each ApiResource from that flow
 * to signOutResult, suspending until the flow completes.
 */
package app.viewmodel

import app.resource.ApiResource
import kotlinx.coroutines.flow.FlowCollector

class SignOutCollector(
    private val viewModel: UserInfoViewModel,
) {
    suspend fun collect() {
        viewModel.repository.signOut().collect(SignOutEmitter(viewModel))
    }

    class SignOutEmitter(private val viewModel: UserInfoViewModel) : FlowCollector<ApiResource<Unit>> {
        override suspend fun emit(value: ApiResource<Unit>) {
            viewModel.signOutResult.value = value
        }
    }
}

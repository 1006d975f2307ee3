/*
 * Runs Google sign-in with an ID token through the view model's repository and publishes every
 * ApiResource the flow emits to authWithGoogleResult, suspending until that flow completes.
 */
package app.viewmodel

import app.resource.ApiResource
import com.google.firebase.auth.FirebaseUser
import app.viewmodel.UserInfoViewModel as AccountViewModel
import kotlinx.coroutines.flow.FlowCollector

class AuthWithGoogleCollector(
    private val viewModel: AccountViewModel,
    private val idToken: String
) {
    suspend fun collect() {
        viewModel.repository.authWithGoogle(idToken).collect(AuthWithGoogleEmitter(viewModel))
    }

    class AuthWithGoogleEmitter(private val viewModel: AccountViewModel) : FlowCollector<ApiResource<FirebaseUser>> {
        override suspend fun emit(value: ApiResource<FirebaseUser>) {
            // Each emission replaces the previous value.
            viewModel.authWithGoogleResult.value = value
        }
    }
}

package app.viewmodel

import app.resource.ApiResource
import kotlinx.coroutines.flow.FlowCollector

class AuthWithGoogleCollector(
    private val viewModel: AccountViewModel,
    private val idToken: String
) {
    /**
     * Suspends until the Google auth flow ends. Every emitted ApiResource goes to
     * authWithGoogleResult.j.
     */
    suspend fun collect() {
        viewModel.repository.authWithGoogle(idToken).collect(AuthWithGoogleEmitter(viewModel))
    }

    class AuthWithGoogleEmitter(private val viewModel: AccountViewModel) : FlowCollector<ApiResource> {
        override suspend fun emit(value: ApiResource) {
            viewModel.authWithGoogleResult.j(value)
        }
    }
}

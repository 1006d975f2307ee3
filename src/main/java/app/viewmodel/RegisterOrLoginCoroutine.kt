/*
 * Collects the repository's registerOrLogin flow for body into RegisterOrLoginCollector,
 * suspending until it ends.
 */
package app.viewmodel

import com.rentadex.kidsmap.mvvm.model.data.account.StrapiRegisterReqBody

suspend fun registerOrLoginCoroutine(viewModel: NoteViewModel, body: StrapiRegisterReqBody) {
    viewModel.repository.registerOrLogin(body).collect(RegisterOrLoginCollector<Any?>(viewModel))
}

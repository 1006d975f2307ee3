/*
 * Writes each emitted value into registerOrLoginResult as an ApiResource of StrapiLoginResBody,
 * imported here under the alias StrapiAuthResult.
 */
package app.viewmodel

import app.resource.ApiResource
import com.rentadex.kidsmap.mvvm.model.data.account.StrapiLoginResBody as StrapiAuthResult
import kotlinx.coroutines.flow.FlowCollector

class RegisterOrLoginCollector<T>(private val viewModel: NoteViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        viewModel.registerOrLoginResult.value = value as ApiResource<StrapiAuthResult>
    }
}

/*
 * Turns search queries pushed into queryFlow into a flow of map-result resources, delegating each
 * lookup to an injected repository.
 */
package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.resource.ApiResource
import app.model.MapResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import koin.KoinViewModel as BaseViewModel
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import preschooldomainrepository.PreschoolDomainRepository as SearchRepository

class SearchViewModel : BaseViewModel() {
    /**
     * Resolved through Koin on the first read of value, not when the view model is built.
     */
    val repository: Lazy<SearchRepository> = inject()

    /**
     * Has no replay, so a query emitted while nothing collects searchResults is dropped.
     */
    val queryFlow = MutableSharedFlow<String>()

    // Each new query replaces the search still running for the previous one.
    val searchResults: Flow<ApiResource<List<MapResult>>> = queryFlow.flatMapLatest {
        repository.value.search(it)
    }

    /**
     * Launched in viewModelScope, so the work is cancelled once the view model is cleared.
     */
    fun searchQuery(query: String) = viewModelScope.launch { SearchQueryCollector(this@SearchViewModel, query).collect() }
}

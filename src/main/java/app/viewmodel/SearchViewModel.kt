package app.viewmodel

import df.SearchRepository
import app.resource.ApiResource
import app.model.MapResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import ld.BaseViewModel
import org.koin.core.component.inject

class SearchViewModel : BaseViewModel() {
    /**
     * Koin resolves the repository only on first access to value.
     */
    val repository: Lazy<SearchRepository> = inject()

    /**
     * With no replay, a query sent while searchResults has no collector is lost.
     */
    val queryFlow = MutableSharedFlow<String>()

    // Each new query replaces the search still running for the previous one.
    val searchResults: Flow<ApiResource<List<MapResult>>> = queryFlow.flatMapLatest {
        repository.value.search(it)
    }
}

/*
 * Emits the given query string once into the view model's queryFlow.
 */
package app.viewmodel

class SearchQueryCollector(
    private val viewModel: SearchViewModel,
    private val query: String
) {
    suspend fun collect() {
        viewModel.queryFlow.emit(query)
    }
}

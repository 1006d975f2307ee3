/*
 * Returns the data source's search flow for the query unchanged, so a blank query still gives an
 * empty list.
 */
package preschooldomainrepository

import preschooldomain.PreschoolDomainDataSource

/**
 * The search screen's repository: passes queries to the facility search.
 */
class PreschoolDomainRepository(private val dataSource: PreschoolDomainDataSource) {
    fun search(query: String) = dataSource.search(query)
}

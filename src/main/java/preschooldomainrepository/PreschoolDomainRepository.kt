package preschooldomainrepository

import preschooldomain.PreschoolDomainDataSource

/**
 * The search screen's repository: passes queries to the facility search.
 */
class PreschoolDomainRepository(private val remote: PreschoolDomainDataSource) {
    fun search(query: String) = remote.search(query)
}

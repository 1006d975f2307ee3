/*
 * Forwards a detail request to the remote data source's getPreschool, passing id and index as
 * given.
 */
package preschoolrepository

import preschool.PreschoolRemoteDataSource

/**
 * Passes preschool detail calls to the remote data source.
 */
class PreschoolRepository(private val remote: PreschoolRemoteDataSource) {
    fun getPreschoolDetail(id: String, index: Int) = remote.getPreschool(id, index)
}

/*
 * Forwards map-data refreshes to the remote data source and returns whatever it returns.
 */
package maprepository

import app.mapdata.MapDataRemoteDataSource

/**
 * Passes the map-data refresh to the remote data source.
 */
class MapDataRepository(private val remote: MapDataRemoteDataSource) {
    fun updateMapData() = remote.updateMapData()
}

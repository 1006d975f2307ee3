/*
 * Builds map marker data for preschools and childcares, optionally refreshing the local database
 * from remote search requests first. updateMapData is the entry point. When the map date is stale
 * it fetches both facility types and writes them to the database. It then reads every record back
 * through the two Db readers, which convert records into GeoJSON features and group them into four
 * collections each. Callers receive a loading state first, then either the grouped data or the
 * caught exception.
 */
package app.mapdata

import android.util.Log
import app.core.BaseRepository
import app.childcare.GetAllChildcaresResBody as ChildcaresByType
import app.data.mapper.GetAllPreschoolsResBody as PreschoolGroups
import data.Database
import app.manager.MapDataManager
import app.model.GetMapDataResBody as MapDataResBody
import app.resource.ApiResource
import app.api.unwrap
import childcare.types.OperatorCategory
import childcare.types.Ownership
import com.google.gson.JsonObject
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import facility.ChildcareRecord
import facility.PreschoolRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext
import org.koin.core.component.inject

class MapDataRemoteDataSource: BaseRepository() {

    /**
     * Resolved through Koin's lazy inject, so the database is looked up on first access rather
     * than at construction.
     */
    private val realmDatabase: Database by inject()
    private val mapDataManager: MapDataManager by inject()

    /**
     * Private childcares are queried twice and split on quasiPublic, so each private record lands
     * in exactly one of the private or quasi-public collections. For example, 5 private records
     * with 2 quasi-public give 3 and 2 features. A group with no records still yields an empty
     * collection.
     */
    private suspend fun getAllChildcaresFromDb(): ChildcaresByType {
        val allPublicChildcares = realmDatabase.getChildcares(Ownership.Public)
        val allPublicChildcaresFeatures = allPublicChildcares.map {
            it.toChildcareFeature()
        }
        val allPublicChildcaresFeatureCollection = getFeatureCollection(allPublicChildcaresFeatures)

        val allPrivateChildcares = realmDatabase.getChildcares(Ownership.Private).filterNot { it.quasiPublic }
        val allPrivateChildcaresFeatures = allPrivateChildcares.map {
            it.toChildcareFeature()
        }
        val allPrivateChildcaresFeatureCollection = getFeatureCollection(allPrivateChildcaresFeatures)

        val allFamilyLikeChildcares = realmDatabase.getChildcares(Ownership.FamilyLike)
        val allFamilyLikeChildcaresFeatures = allFamilyLikeChildcares.map {
            it.toChildcareFeature()
        }
        val allFamilyLikeChildcaresFeatureCollection = getFeatureCollection(allFamilyLikeChildcaresFeatures)

        val allQuasiPublicChildcares = realmDatabase.getChildcares(Ownership.Private).filter { it.quasiPublic }
        val allQuasiPublicChildcaresFeatures = allQuasiPublicChildcares.map {
            it.toChildcareFeature()
        }
        val allQuasiPublicChildcaresFeatureCollection = getFeatureCollection(allQuasiPublicChildcaresFeatures)

        // Arguments are positional, so their order (public, private, family-like, quasi-public)
        // must match the constructor's parameter order.
        return ChildcaresByType(
                allPublicChildcaresFeatureCollection,
                allPrivateChildcaresFeatureCollection,
                allFamilyLikeChildcaresFeatureCollection,
                allQuasiPublicChildcaresFeatureCollection
        )
    }

    /**
     * Point.fromLngLat takes longitude before latitude, and swapping them would misplace the
     * marker. index, id and name are copied into the feature's JSON properties under the keys
     * index, id and title.
     */
    private fun ChildcareRecord.toChildcareFeature(): Feature {
        val childcarePoint = Point.fromLngLat(longitude, latitude)
        val properties = JsonObject()
        properties.addProperty("index", index)
        properties.addProperty("id", childcareId)
        properties.addProperty("title", name)
        return Feature.fromGeometry(childcarePoint, properties)
    }

    /**
     * Builds the collection on the IO dispatcher. An empty list gives a collection with no
     * features.
     */
    suspend fun getFeatureCollection(features: List<Feature>): FeatureCollection {
        return withContext(Dispatchers.IO) {
            FeatureCollection.fromFeatures(features)
        }
    }

    /**
     * Mirrors the childcare grouping, with Nonprofit as the third group and quasi-public split out
     * of Private. Named arguments fix which collection goes to which field.
     */
    private suspend fun getAllPreschoolsFromDb(): PreschoolGroups {
        val allPublicPreschools = realmDatabase.getPreschools(OperatorCategory.Public)
        val allPublicPreschoolsFeatures = allPublicPreschools.map {
            it.toPreschoolFeature()
        }
        val allPublicPreschoolsFeatureCollection = getFeatureCollection(allPublicPreschoolsFeatures)

        val allPrivatePreschools = realmDatabase.getPreschools(OperatorCategory.Private)
                .filterNot { it.quasiPublic }
        val allPrivatePreschoolsFeatures = allPrivatePreschools.map {
            it.toPreschoolFeature()
        }
        val allPrivatePreschoolsFeatureCollection = getFeatureCollection(allPrivatePreschoolsFeatures)

        val allNonProfitPreschools = realmDatabase.getPreschools(OperatorCategory.Nonprofit)
        val allNonProfitPreschoolsFeatures = allNonProfitPreschools.map {
            it.toPreschoolFeature()
        }
        val allNonProfitPreschoolsFeatureCollection = getFeatureCollection(allNonProfitPreschoolsFeatures)

        val allQuasiPublicPreschools = realmDatabase.getPreschools(OperatorCategory.Private)
                .filter { it.quasiPublic }
        val allQuasiPublicPreschoolsFeatures = allQuasiPublicPreschools.map {
            it.toPreschoolFeature()
        }
        val allQuasiPublicPreschoolsFeatureCollection = getFeatureCollection(allQuasiPublicPreschoolsFeatures)

        return PreschoolGroups(
                `public` = allPublicPreschoolsFeatureCollection,
                `private` = allPrivatePreschoolsFeatureCollection,
                nonprofit = allNonProfitPreschoolsFeatureCollection,
                quasiPublic = allQuasiPublicPreschoolsFeatureCollection
        )
    }

    /**
     * Uses the same property keys as the childcare feature, so both facility types share one
     * property layout.
     */
    private fun PreschoolRecord.toPreschoolFeature(): Feature {
        val preschoolPoint = Point.fromLngLat(longitude, latitude)
        val properties = JsonObject()
        properties.addProperty("index", index)
        properties.addProperty("id", preschoolId)
        properties.addProperty("title", name)
        return Feature.fromGeometry(preschoolPoint, properties)
    }

    /**
     * flowOn applies to everything upstream of it, so the body, the onStart emission and the catch
     * handler all run on the IO dispatcher. onStart emits loading before the body starts.
     */
    fun updateMapData(): Flow<ApiResource<MapDataResBody>> =
            flow {
                // Both requests below are built from the same remote map date, so preschools and
                // childcares are fetched for one matching date.
                if (userInfoManager.isMapUpdateNeeded()) {
                    val preschoolRequest = constants.searchPreschoolsUrl(userInfoManager.getRemoteMapDate())
                    // If this call throws, the flow stops here and the catch operator receives the
                    // throwable. The local map date is then not advanced, so the next call sees
                    // the update as still needed.
                    val preschoolResponse = apiManager.preschoolApi.searchPreschoolAttributes(preschoolRequest).unwrap()
                    // An empty result skips the database write and the log. Execution still moves
                    // on to the childcare request.
                    if (preschoolResponse.data.isNotEmpty()) {
                        realmDatabase.updatePreschool(preschoolResponse.data)
                        // Only the log call is switched to the main dispatcher; the database write
                        // above stays on IO.
                        withContext(Dispatchers.Main) {
                            Log.d(javaClass.simpleName, "update preschool map data size: ${preschoolResponse.data.size}")
                        }
                    }

                    val childcareRequest = constants.searchChildcaresUrl(userInfoManager.getRemoteMapDate())
                    val childcareResponse = apiManager.childcareApi.searchChildcareAttributes(childcareRequest).unwrap()
                    if (childcareResponse.data.isNotEmpty()) {
                        realmDatabase.updateChildcare(childcareResponse.data)
                        withContext(Dispatchers.Main) {
                            Log.d(javaClass.simpleName, "update childcare map data size: ${childcareResponse.data.size}")
                        }
                    }

                    // Stores the fetched map date. This is reached only after both requests
                    // have returned.
                    userInfoManager.setLocalMapDate(userInfoManager.getRemoteMapDate())
                }

                // Runs whether or not the map date changed, so stored data is emitted even when no
                // fetch happened.
                val allPreschoolsData = getAllPreschoolsFromDb()
                // Reads run one after the other, preschools first. Each reader performs two
                // queries on Private-category records.
                val allChildcaresData = getAllChildcaresFromDb()
                // A single data value is emitted per collection, after loading and only if nothing
                // above threw.
                emitData(MapDataResBody(
                        preschools = allPreschoolsData,
                        childcares = allChildcaresData
                ))
            }
                    .onStart { emitLoading() }
                    .catch { throwable ->  emitException(throwable)  }
                    .flowOn(Dispatchers.IO)
}

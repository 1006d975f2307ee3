/*
 * Groups preschool map features into four GeoJSON collections, one each for public, private,
 * nonprofit and quasi-public.
 */
package app.data.mapper

import com.mapbox.geojson.FeatureCollection

data class GetAllPreschoolsResBody(
    val public: FeatureCollection,
    val private: FeatureCollection,
    val nonprofit: FeatureCollection,
    val quasiPublic: FeatureCollection
)

/*
 * Groups childcare map features into four GeoJSON feature collections, one for each category.
 */
package app.childcare

import com.mapbox.geojson.FeatureCollection

data class GetAllChildcaresResBody(
    val public: FeatureCollection,
    val private: FeatureCollection,
    val familyLike: FeatureCollection,
    val quasiPublic: FeatureCollection
)

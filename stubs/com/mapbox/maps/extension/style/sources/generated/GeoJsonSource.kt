// Stand-in for com.mapbox.maps.extension.style.sources.generated.GeoJsonSource and
// geoJsonSource { } (Mapbox Maps SDK v10 style extension, not served): a GeoJSON source that keeps
// its data (a FeatureCollection or GeoJSON text), its clustering options and other properties.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.layers.properties.PropertyValue

class GeoJsonSource private constructor(builder: Builder) {
    val sourceId = builder.sourceId
    var featureCollection: FeatureCollection? = builder.featureCollection
        private set
    var data: String? = builder.featureCollection?.toJson()
        private set
    val cluster = builder.cluster
    val maxzoom = builder.maxzoom
    val clusterRadius = builder.clusterRadius
    val properties = HashMap<String, Any?>()

    /** Points cluster on zoom levels below maxzoom. */
    internal fun clusters(zoom: Double) = cluster && zoom < maxzoom

    /**
     * Features here are never drawn; they only answer MapboxMap's feature queries, and only point
     * geometries among them ever match.
     */
    internal fun features(): List<Feature> = featureCollection?.features().orEmpty()

    class Builder(val sourceId: String) {
        internal var featureCollection: FeatureCollection? = null
        internal var cluster = false
        internal var maxzoom = 18L
        internal var clusterRadius = 50L

        fun featureCollection(value: FeatureCollection): Builder = apply { featureCollection = value }
        fun cluster(value: Boolean): Builder = apply { cluster = value }
        fun maxzoom(value: Long): Builder = apply { maxzoom = value }
        fun clusterRadius(value: Long): Builder = apply { clusterRadius = value }
        fun build() = GeoJsonSource(this)
    }

    companion object {
        /** Sets one property of the source. */
        @JvmStatic
        fun applyProperty(source: GeoJsonSource, value: PropertyValue) {
            source.properties[value.propertyName] = value.value
        }

        /** Replaces the source's data with GeoJSON text; only a FeatureCollection or a Feature give features. */
        @JvmStatic
        fun applyData(source: GeoJsonSource, data: String) {
            source.data = data
            source.featureCollection = when {
                data.contains("\"FeatureCollection\"") -> FeatureCollection.fromJson(data)
                data.contains("\"Feature\"") -> FeatureCollection.fromFeature(Feature.fromJson(data))
                else -> null
            }
        }
    }
}

fun geoJsonSource(id: String, block: GeoJsonSource.Builder.() -> Unit): GeoJsonSource =
    GeoJsonSource.Builder(id).apply(block).build()

// Stand-in for com.mapbox.maps.extension.style.expressions.generated.Expression and its builders
// (Mapbox Maps SDK v10 style extension, not served): a style expression kept as its JSON array.
package com.mapbox.maps.extension.style.expressions.generated

import com.google.gson.JsonArray

/**
 * Unlike the SDK's Expression, this is not a Value, so it can only be turned into JSON text.
 */
class Expression internal constructor(private val json: JsonArray) {
    fun toJson(): String = json.toString()

    override fun toString() = toJson()

    open class ExpressionBuilder(operator: String) {
        internal val json = JsonArray().apply { add(operator) }

        fun literal(value: Double): ExpressionBuilder = apply { json.add(value) }

        fun build() = Expression(json)
    }

    /** ["interpolate", <type>, <input>, stop input, stop output, ...] */
    class InterpolatorBuilder : ExpressionBuilder("interpolate") {
        fun linear(): InterpolatorBuilder = apply { json.add(JsonArray().apply { add("linear") }) }

        fun zoom(): InterpolatorBuilder = apply { json.add(JsonArray().apply { add("zoom") }) }

        /** The block gives the stop's input and output, in that order. */
        fun stop(block: ExpressionBuilder.() -> Unit): InterpolatorBuilder = apply {
            val stop = ExpressionBuilder("stop").apply(block).json
            for (i in 1 until stop.size()) json.add(stop[i])
        }
    }
}

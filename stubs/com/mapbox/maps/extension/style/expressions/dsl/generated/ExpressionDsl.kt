// Stand-in for the expression DSL of the Mapbox Maps SDK v10 style extension (not served):
// get(key) and interpolate { } (ExpressionDslKt from Java).
package com.mapbox.maps.extension.style.expressions.dsl.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression

/** ["get", key]: the feature property named key. */
fun get(key: String): Expression = Expression.ExpressionBuilder("get").apply { json.add(key) }.build()

fun interpolate(block: Expression.InterpolatorBuilder.() -> Unit): Expression =
    Expression.InterpolatorBuilder().apply(block).build()

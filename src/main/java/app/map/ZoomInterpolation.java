/*
 * Builds a linear interpolation over map zoom with two stops, and the location puck uses it as its
 * scale. ZoomStopLow gives 0.6 at zoom 0 and ZoomStopHigh gives 1.0 at zoom 20, so at zoom 10 the
 * value is 0.8.
 */
package app.map;

import com.mapbox.maps.extension.style.expressions.generated.Expression;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ZoomInterpolation extends Lambda implements Function1 {
    public static final ZoomInterpolation INSTANCE = new ZoomInterpolation();

    public ZoomInterpolation() {
        super(1);
    }

    @Override
    public Object invoke(Object builder) {
        Expression.InterpolatorBuilder interpolatorBuilder = (Expression.InterpolatorBuilder) builder;
        Intrinsics.checkNotNullParameter(interpolatorBuilder, "$this$interpolate");
        interpolatorBuilder.linear();
        interpolatorBuilder.zoom();
        interpolatorBuilder.stop(ZoomStopLow.INSTANCE);
        interpolatorBuilder.stop(ZoomStopHigh.INSTANCE);
        return Unit.INSTANCE;
    }
}

/*
 * Supplies the lower stop: output 0.6 at zoom 0. Together with the upper stop of 1.0 at zoom 20,
 * the value rises by 0.02 per zoom level, giving 0.7 at zoom 5.
 */
package app.map;

import com.mapbox.maps.extension.style.expressions.generated.Expression;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ZoomStopLow extends Lambda implements Function1 {
    public static final ZoomStopLow INSTANCE = new ZoomStopLow();

    public ZoomStopLow() {
        super(1);
    }

    @Override
    public Object invoke(Object builder) {
        Expression.ExpressionBuilder expressionBuilder = (Expression.ExpressionBuilder) builder;
        Intrinsics.checkNotNullParameter(expressionBuilder, "$this$stop");
        expressionBuilder.literal(0.0d);
        expressionBuilder.literal(0.6d);
        return Unit.INSTANCE;
    }
}

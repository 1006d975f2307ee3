/*
 * Supplies the upper stop of the zoom interpolation, where the first literal is the zoom, 20, and
 * the second is the output, 1.0. The scale reaches 1.0 at zoom 20 and holds that value at higher
 * zoom.
 */
package app.map;

import com.mapbox.maps.extension.style.expressions.generated.Expression;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ZoomStopHigh extends Lambda implements Function1 {
    public static final ZoomStopHigh INSTANCE = new ZoomStopHigh();

    public ZoomStopHigh() {
        super(1);
    }

    @Override
    public Object invoke(Object builder) {
        Expression.ExpressionBuilder expressionBuilder = (Expression.ExpressionBuilder) builder;
        Intrinsics.checkNotNullParameter(expressionBuilder, "$this$stop");
        expressionBuilder.literal(20.0d);
        expressionBuilder.literal(1.0d);
        return Unit.INSTANCE;
    }
}

/*
 * Static helpers with no shared state, each standing alone: one looks up an int array, one turns a
 * scheme type into a URI scheme name, one starts a map-expression builder, two build strings and
 * one writes a number into a JSON object.
 */
package expression;

import com.google.gson.JsonObject;
import com.mapbox.maps.extension.style.expressions.generated.Expression;

import enums.IntEnums;

import kotlin.jvm.internal.Intrinsics;

public final class ExpressionHelpers {
    public static final int[] createTypeArray() {
        return IntEnums.values(3);
    }

    // Maps a scheme type to its URI scheme name.
    public static final String schemeName(int type) {
        if (type == 1) {
            return "data";
        }
        if (type == 2) {
            return "https";
        }
        if (type == 3) {
            return "http";
        }
        // Any type other than 1, 2 or 3 ends here, and throwing null raises a
        // NullPointerException.
        throw null;
    }

    public static final Expression.ExpressionBuilder newExpressionBuilder(Expression[] expressions, String parameterName, String operator) {
        // Fails with a null-parameter error that names parameterName when expressions is null; the
        // builder itself receives only the operator.
        Intrinsics.checkNotNullParameter(expressions, parameterName);
        return new Expression.ExpressionBuilder(operator);
    }

    /**
     * Example: capacity 16, prefix "id=", number 42, suffix ";" gives a builder holding "id=42;".
     */
    public static final StringBuilder buildString(int capacity, String prefix, long number, String suffix) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(prefix);
        return sb.append(number).append(suffix);
    }

    public static final StringBuilder concatenate(String first, int firstNumber, String second, int secondNumber, String third) {
        return new StringBuilder().append(first).append(firstNumber).append(second).append(secondNumber).append(third);
    }

    public static final void addNumberProperty(Double value, JsonObject jsonObject, String key) {
        // A null value fails with a NullPointerException on unboxing, before the property is
        // added.
        jsonObject.addProperty(key, Double.valueOf(value.doubleValue()));
    }
}

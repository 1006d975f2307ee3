/*
 * Turns an OperatorCategory into the string from its getValue and turns a string back into an
 * OperatorCategory through OperatorCategory.Companion.from.
 */
package type.converters;

import org.jetbrains.annotations.NotNull;

import childcare.types.OperatorCategory;

public final class PreschoolTypeConverter {

    public final String fromPreschoolType(@NotNull final OperatorCategory type) {
        return type.getValue();
    }

    public final OperatorCategory fromString(final String value) {
        return OperatorCategory.Companion.from(value);
    }
}

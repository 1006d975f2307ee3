/*
 * Turns an Ownership into the string from its getValue and turns a string back into an Ownership
 * through Ownership.Companion.from.
 */
package type.converters;

import org.jetbrains.annotations.NotNull;

import childcare.types.Ownership;

public final class ChildcareTypeConverter {

    public final String fromChildcareType(@NotNull final Ownership type) {
        return type.getValue();
    }

    public final Ownership fromString(final String value) {
        return Ownership.Companion.from(value);
    }
}

/*
 * Gives Java code Kotlin's lazy with a chosen thread-safety mode, numbered from 1.
 */
package app.di;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * Lazy values for Java callers; mode counts LazyThreadSafetyMode from 1 (1 = SYNCHRONIZED).
 */
public final class LazyFactory {
    public static <T> Lazy<T> lazy(int mode, Function0<? extends T> initializer) {
        // mode 2 picks PUBLICATION and 3 picks NONE; 0 or 4 fall outside the values array and
        // throw ArrayIndexOutOfBoundsException.
        return LazyKt.lazy(LazyThreadSafetyMode.values()[mode - 1], initializer);
    }
}

/*
 * Shared API settings: an inclusive 200–299 range for judging successful HTTP codes, and a
 * coroutine context built once, at class load, from the IO dispatcher.
 */
package app.api;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.Objects;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import kotlin.ranges.IntRange;

public final class ApiConstants {
    public static IntRange successRange = new IntRange(200, 299);
    public static CoroutineContext ioContext;

    static {
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        Objects.requireNonNull(dispatcher);
        // Adding the empty context yields the dispatcher itself, so ioContext runs work on the IO
        // pool.
        ioContext = dispatcher.plus(context);
    }
}

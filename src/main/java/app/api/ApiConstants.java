package app.api;

import coroutine.CoroutineContext;
import coroutine.EmptyCoroutineContext;

import java.util.Objects;

import app.coroutine.CoroutineDispatcher;
import app.coroutine.Dispatchers;

import xj.IntRange;

public final class ApiConstants {
    /**
     * The bounds 200 and 299 cover the 2xx success codes.
     */
    public static IntRange successRange = new IntRange(200, 299);
    public static CoroutineContext defaultSink;

    static {
        CoroutineDispatcher dispatcher = Dispatchers.b;
        EmptyCoroutineContext context = EmptyCoroutineContext.A;
        Objects.requireNonNull(dispatcher);
        // Adding the empty context leaves the dispatcher as the context's only element.
        defaultSink = CoroutineContext.Element.DefaultImpls.plus(dispatcher, context);
    }
}

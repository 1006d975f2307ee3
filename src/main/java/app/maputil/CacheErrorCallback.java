/*
 * RxJava error consumer shared through INSTANCE; it logs only the throwable's message at error
 * level under a fixed tag and rethrows nothing.
 */
package app.maputil;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Stateless; a failed read of the campaign cache is logged, and the stream goes on empty.
 */
public final class CacheErrorCallback implements Consumer<Throwable> {
    public static final CacheErrorCallback INSTANCE = new CacheErrorCallback();

    @Override
    public void accept(Throwable e) {
        Log.e("FIAM.Headless", "Cache read error: " + e.getMessage());
    }
}

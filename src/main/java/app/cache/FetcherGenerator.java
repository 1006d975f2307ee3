/*
 * Contract for a step that starts one fetch at a time: startNext reports whether a fetch began,
 * and results return through the callback.
 */
package app.cache;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

public interface FetcherGenerator {
    boolean startNext();

    void cancel();

    public interface FetcherGeneratorCallback {
        void onLoadFailed(Key sourceKey, Exception e, DataFetcher<?> fetcher, DataSource dataSource);

        void onDataFetcherReady(Key sourceKey, Object data, DataFetcher<?> fetcher, DataSource dataSource, Key attemptedKey);

        void reschedule();
    }
}

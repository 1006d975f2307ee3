/*
 * Looks up disk-cache files for a list of source keys and starts a fetch on the first one a model
 * loader can handle. startNext keeps two cursors, sourceKeyIndex over cacheKeys and loadDataIndex
 * over the loaders for the current cache file, and each call resumes where the last stopped. When
 * the started fetcher delivers data or fails, the callbacks forward the outcome with the current
 * source key and fetcher, tagged DATA_DISK_CACHE.
 */
package app.cache;

import java.io.File;
import java.util.List;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

public class DataCacheGenerator implements FetcherGenerator, DataFetcher.DataCallback<Object> {
    public File cacheFile;
    public final List<Key> cacheKeys;
    public List<ModelLoader<File, ?>> loadData;
    public int loadDataIndex;
    public final DecodeHelper<?> helper;
    public final FetcherGenerator.FetcherGeneratorCallback callback;
    /**
     * Starts at -1 so the first increment in startNext selects key 0.
     */
    public int sourceKeyIndex = -1;
    public Key sourceKey;
    public volatile ModelLoader.LoadData<?> currentLoadData;

    public DataCacheGenerator(DecodeHelper<?> helper, FetcherGenerator.FetcherGeneratorCallback cb) {
        this(helper.getCacheKeys(), helper, cb);
    }

    public DataCacheGenerator(List<Key> cacheKeys, DecodeHelper<?> helper, FetcherGenerator.FetcherGeneratorCallback cb) {
        this.cacheKeys = cacheKeys;
        this.helper = helper;
        this.callback = cb;
    }

    @Override
    public boolean startNext() {
        while(true) {
            // Loaders left for the current file are tried before moving to another key.
            if (this.loadData != null && this.loadDataIndex < this.loadData.size()) {
                this.currentLoadData = null;

                boolean started = false;
                // Loaders that build no load data, or whose fetcher's data class has no load path,
                // are skipped; if all remaining ones are skipped, false is returned without trying
                // further keys.
                while (!started && this.loadDataIndex < this.loadData.size()) {
                    ModelLoader<File, ?> modelLoader = (ModelLoader)this.loadData.get(this.loadDataIndex++);
                    this.currentLoadData = modelLoader.buildLoadData(this.cacheFile, this.helper.width, this.helper.height, this.helper.options);
                    if (this.currentLoadData != null && this.helper.hasLoadPath(this.currentLoadData.fetcher.getDataClass())) {
                        this.currentLoadData.fetcher.loadData(this.helper.priority, this);
                        started = true;
                    }
                }

                return started;
            }

            // For two cache keys the index goes 0, then 1, and on reaching 2 startNext returns
            // false.
            ++this.sourceKeyIndex;
            if (this.sourceKeyIndex >= this.cacheKeys.size()) {
                return false;
            }

            // Look up the disk cache entry for the next source key
            Key sourceKey = (Key)this.cacheKeys.get(this.sourceKeyIndex);
            // The cache entry is keyed by the source key together with the helper's signature.
            Key originalKey = new DataCacheKey(sourceKey, this.helper.signature);
            this.cacheFile = this.helper.getDiskCache().get(originalKey);
            // On a miss the loop moves to the next key; the previous loadData is already
            // exhausted, so it is not tried again.
            if (this.cacheFile != null) {
                this.sourceKey = sourceKey;
                this.loadData = this.helper.glideContext.getRegistry().getModelLoaders(this.cacheFile);
                this.loadDataIndex = 0;
            }
        }
    }

    @Override
    public void cancel() {
        // Read once into a local, since startNext may set the volatile field to null between a
        // check and a use.
        ModelLoader.LoadData<?> local = this.currentLoadData;
        if (local != null) {
            local.fetcher.cancel();
        }

    }

    @Override
    public void onDataReady(Object data) {
        // The source key is passed both as the key and as the attempted key.
        this.callback.onDataFetcherReady(this.sourceKey, data, this.currentLoadData.fetcher, DataSource.DATA_DISK_CACHE, this.sourceKey);
    }

    @Override
    public void onLoadFailed(Exception e) {
        this.callback.onLoadFailed(this.sourceKey, e, this.currentLoadData.fetcher, DataSource.DATA_DISK_CACHE);
    }
}

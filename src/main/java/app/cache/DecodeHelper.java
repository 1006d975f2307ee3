/*
 * Bundles the fixed inputs of one Glide decode. It also answers whether the registry can turn a
 * given data class into the requested resource and transcode classes.
 */
package app.cache;

import com.bumptech.glide.GlideContext;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.util.List;

/**
 * The parameters of one decode: size, options, priority and signature, the source keys to look
 * up in the disk cache, and the classes a load path must turn the data into.
 */
public final class DecodeHelper<Transcode> {
    public final GlideContext glideContext;
    public final int width;
    public final int height;
    public final Options options;
    public final Priority priority;
    public final Key signature;
    public final Class<?> resourceClass;
    public final Class<Transcode> transcodeClass;
    /**
     * The list is kept as passed and getCacheKeys returns that same object, so later changes to it
     * show through here.
     */
    public final List<Key> cacheKeys;
    public final DiskCache diskCache;

    public DecodeHelper(GlideContext glideContext, int width, int height, Options options, Priority priority, Key signature, Class<?> resourceClass, Class<Transcode> transcodeClass, List<Key> cacheKeys, DiskCache diskCache) {
        this.glideContext = glideContext;
        this.width = width;
        this.height = height;
        this.options = options;
        this.priority = priority;
        this.signature = signature;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.cacheKeys = cacheKeys;
        this.diskCache = diskCache;
    }

    public List<Key> getCacheKeys() {
        return cacheKeys;
    }

    // True when the registry can decode the data class into the resource and transcode classes.
    public boolean hasLoadPath(Class<?> dataClass) {
        // Nothing is cached here; the registry is asked on every call. For example, with
        // resourceClass Bitmap and transcodeClass Drawable, an InputStream data class gives true
        // only if the registry can decode a stream to a Bitmap and then turn that into a Drawable;
        // otherwise getLoadPath returns null and this gives false.
        return glideContext.getRegistry().getLoadPath(dataClass, resourceClass, transcodeClass) != null;
    }

    public DiskCache getDiskCache() {
        return diskCache;
    }
}

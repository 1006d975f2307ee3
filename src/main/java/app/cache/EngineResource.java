/*
 * Decorates a Glide resource. Class, value and size pass straight through to the wrapped resource,
 * and recycle reaches it only when the resource was marked recyclable.
 */
package app.cache;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

/**
 * Wraps a resource held by the engine, with the key it was loaded under and the listener that
 * takes it back when it is released.
 */
public class EngineResource<Z> implements Resource<Z> {
    public final boolean isCacheable;
    public final boolean isRecyclable;
    public final Resource<Z> resource;
    public final Key key;
    public final ResourceListener listener;

    public EngineResource(Resource<Z> resource, boolean isCacheable, boolean isRecyclable, Key key, ResourceListener listener) {
        this.resource = resource;
        this.isCacheable = isCacheable;
        this.isRecyclable = isRecyclable;
        this.key = key;
        this.listener = listener;
    }

    @Override
    public Class<Z> getResourceClass() {
        return resource.getResourceClass();
    }

    @Override
    public Z get() {
        return resource.get();
    }

    @Override
    public int getSize() {
        return resource.getSize();
    }

    @Override
    public void recycle() {
        // A non-recyclable resource is left untouched here, so its owner keeps it intact.
        if (isRecyclable) {
            resource.recycle();
        }
    }

    /**
     * The callback receives the wrapper together with the key it was loaded under.
     */
    public interface ResourceListener {
        void onResourceReleased(Key key, EngineResource<?> resource);
    }
}

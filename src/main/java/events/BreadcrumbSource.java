/*
 * Fans each analytics event out to every registered breadcrumb handler as one formatted string.
 */
package events;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import breadcrumb.BreadcrumbHandler;

/** Turns each analytics event into a breadcrumb "$ae name params" for every registered handler. */
public final class BreadcrumbSource implements EventReceiver {
    /**
     * Copy-on-write list, so handlers can register while an event is being delivered without
     * disturbing the loop.
     */
    private final List<BreadcrumbHandler> handlers = new CopyOnWriteArrayList<>();

    public void register(BreadcrumbHandler handler) {
        handlers.add(handler);
    }

    @Override
    public void onEvent(String name, Bundle params) {
        String breadcrumb = "$ae " + name + " " + params;
        for (BreadcrumbHandler handler : handlers) {
            handler.handleBreadcrumb(breadcrumb);
        }
    }
}

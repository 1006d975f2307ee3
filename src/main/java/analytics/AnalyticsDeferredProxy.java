/*
 * A plain holder with no logic of its own. Callers fill the handler list first, then set the
 * source and the logger, and read all three back directly.
 */
package analytics;

import java.util.ArrayList;
import java.util.List;

import breadcrumb.BreadcrumbHandler;
import events.BlockingEventLogger;
import events.BreadcrumbSource;

/**
 * What Crashlytics holds until analytics becomes available: the breadcrumb handlers waiting for a
 * source, then the source and the event logger set once it is.
 */
public final class AnalyticsDeferredProxy {
    public final List<BreadcrumbHandler> breadcrumbHandlers = new ArrayList<>();
    public BreadcrumbSource breadcrumbSource;
    public BlockingEventLogger eventLogger;
}

/*
 * It has one abstract method, so a lambda can serve as the handler.
 */
package breadcrumb;

/** Receives each breadcrumb (an analytics event as text) Crashlytics keeps for crash reports. */
public interface BreadcrumbHandler {
    void handleBreadcrumb(String breadcrumb);
}

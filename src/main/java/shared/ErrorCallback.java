/*
 * A callback that takes an error target of any type and returns nothing.
 */
package shared;

public interface ErrorCallback {
    void notifyError(Object target);
}

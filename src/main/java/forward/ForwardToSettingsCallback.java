/*
 * Mutable holder for the forward-to-settings block, null until assigned.
 */
package forward;

/**
 * Holds the block (a Function2 of the forward scope and the permanently denied permissions) run
 * when permissions must be granted in the settings.
 */
public final class ForwardToSettingsCallback {
    public Object onForward;
}

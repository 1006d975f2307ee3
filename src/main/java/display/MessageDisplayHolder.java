/*
 * Shared mutable holder for a message's display, null until one is set.
 */
package display;

/** Holds the display an in-app message is shown on, once there is one. */
public class MessageDisplayHolder {
    public Object display;
}

/*
 * Wall-clock milliseconds since the epoch; the class is not final, so a subclass can override now.
 */
package inapp;

/** The time source of the campaign cache, in milliseconds. */
public class Clock {
    public long now() {
        return System.currentTimeMillis();
    }
}

/*
 * onSetup runs for each subscriber with that subscriber's own emitter.
 */
package reactive;

/** Set-up run when a subscriber arrives, with the emitter to produce into. */
public interface OnSubscribe {
    void onSetup(Emitter emitter);
}

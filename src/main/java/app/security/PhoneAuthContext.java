/*
 * Immutable pair of an untyped callback and an untyped auth helper, stored as given at
 * construction.
 */
package app.security;

/** What a phone sign-in answer is handed to. */
public final class PhoneAuthContext {
    public final Object callback;
    public final Object authHelper;

    public PhoneAuthContext(Object callback, Object authHelper) {
        this.callback = callback;
        this.authHelper = authHelper;
    }
}

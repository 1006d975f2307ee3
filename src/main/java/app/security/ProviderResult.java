/*
 * Immutable wrapper around a list of provider id strings, stored by reference.
 */
package app.security;

import java.util.List;

/** The sign-in providers an email is known with. */
public final class ProviderResult {
    public final List<String> providers;

    public ProviderResult(List<String> providers) {
        this.providers = providers;
    }
}

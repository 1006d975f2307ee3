/*
 * Builds a Primitive from key parameters and a config, or throws GeneralSecurityException when it
 * cannot.
 */
package app.security;

import java.security.GeneralSecurityException;

public interface KeyCreator {
    Primitive create(KeyParameters parameters, KeyConfig config) throws GeneralSecurityException;
}

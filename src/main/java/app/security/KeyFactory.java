/*
 * An abstract factory tied to the class of key format it accepts. Subclasses validate a format,
 * parse stored key bytes, and create a new key from a format, and each step reports failure with a
 * checked exception.
 */
package app.security;

import java.security.GeneralSecurityException;

/** Makes keys from a key format (Tink's KeyTypeManager.KeyFactory). */
public abstract class KeyFactory {
    public final Class keyFormatClass;

    public KeyFactory(Class keyFormatClass) {
        this.keyFormatClass = keyFormatClass;
    }

    public abstract void validateKeyFormat(MessageSchema keyFormat) throws GeneralSecurityException;

    public abstract MessageSchema parseKey(ByteString bytes) throws ParseFailure;

    public abstract MessageSchema createKey(MessageSchema keyFormat) throws GeneralSecurityException;
}

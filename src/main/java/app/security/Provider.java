/*
 * Single-method source of a fallback object, returned untyped from createDefault.
 */
package app.security;

/** Makes the value used when none is given. */
public interface Provider {
    Object createDefault();
}

/*
 * Marker interface for key parameter types; it declares no methods.
 */
package app.security;

public interface KeyParameters {
}

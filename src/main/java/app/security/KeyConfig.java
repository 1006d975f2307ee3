package app.security;

/** How a primitive is configured. */
public interface KeyConfig {
}

package app.security;

/** Makes key managers. */
public interface KeyManagerFactory {
}

package app.security;

/** What a status is made in. */
public interface StatusContext {
}

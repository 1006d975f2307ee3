package app.security;

/** Listens for account lookups. */
public interface SearchItemListener {
}

package app.security;

/** The output prefix a key writes. */
public interface KeyHeader {
}

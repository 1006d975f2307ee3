package app.security;

/** Where primitive constructors are registered. */
public interface PrimitiveRegistry {
}

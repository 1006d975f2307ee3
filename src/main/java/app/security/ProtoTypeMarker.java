package app.security;

/** Marks the primitive type of AES-EAX keys. */
public final class ProtoTypeMarker {
}

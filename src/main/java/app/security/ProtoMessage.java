/*
 * Marker subtype of MessageSchema used as the common message type here.
 */
package app.security;

public interface ProtoMessage extends MessageSchema {
}

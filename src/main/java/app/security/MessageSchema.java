/*
 * Anything that can serialize itself to a byte array through toByteArray.
 */
package app.security;

/** A protobuf message (MessageLite). */
public interface MessageSchema {
    byte[] toByteArray();
}

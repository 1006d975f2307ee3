/*
 * Checked exception carrying only a message, for serialization errors.
 */
package app.security;

public class SerializationException extends Exception {
    public SerializationException(String message) {
        super(message);
    }
}

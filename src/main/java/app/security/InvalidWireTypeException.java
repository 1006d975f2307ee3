/*
 * A parse failure that always carries one fixed message, for a tag whose wire type is invalid.
 */
package app.security;

public class InvalidWireTypeException extends ParseFailure {
    public InvalidWireTypeException() {
        super("Protocol message tag had invalid wire type.");
    }
}

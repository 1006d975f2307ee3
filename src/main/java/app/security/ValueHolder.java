/*
 * Exposes a count, a message-schema value and a validity flag.
 */
package app.security;

public interface ValueHolder {
    int getCount();
    MessageSchema getValue();
    boolean isValid();
}

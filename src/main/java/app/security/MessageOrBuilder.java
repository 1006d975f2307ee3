/*
 * Empty marker interface shared by the messages and builders here.
 */
package app.security;

public interface MessageOrBuilder {
}

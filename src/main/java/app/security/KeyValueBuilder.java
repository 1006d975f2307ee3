/*
 * Builder that starts from the key value message's default instance and ignores its constructor
 * argument.
 */
package app.security;

/** Builder of {@link KeyValueMessage}. */
public final class KeyValueBuilder extends ProtoBuilder implements MessageOrBuilder {
    public KeyValueBuilder(Object unused) {
        super(KeyValueMessage.getDefaultInstance());
    }
}

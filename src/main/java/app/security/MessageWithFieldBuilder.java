/*
 * Builder seeded with MessageWithField's default instance; its constructor ignores its argument.
 */
package app.security;

/** Builder of {@link MessageWithField}. */
public final class MessageWithFieldBuilder extends ProtoBuilder implements MessageOrBuilder {
    public MessageWithFieldBuilder(Object unused) {
        super(MessageWithField.getDefaultInstance());
    }
}

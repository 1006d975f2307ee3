/*
 * Builder that starts from the template message's default instance and ignores its constructor
 * argument.
 */
package app.security;

/** Builder of {@link KeyTemplateMessage}. */
public final class KeyTemplateBuilder extends ProtoBuilder implements MessageOrBuilder {
    public KeyTemplateBuilder(Object unused) {
        super(KeyTemplateMessage.getDefaultInstance());
    }
}

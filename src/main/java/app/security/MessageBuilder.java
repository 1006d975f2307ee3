/*
 * Plain builder over a message's default instance that adds nothing to ProtoBuilder.
 */
package app.security;

public class MessageBuilder extends ProtoBuilder {
    public MessageBuilder(ProtoMessage defaultInstance) {
        super(defaultInstance);
    }
}

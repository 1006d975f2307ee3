/*
 * Message with a single Config field and a default instance registered at class load. Builders set
 * the field through setConfig, parseFrom decodes against the default, and dynamicMethod answers
 * the base class's requests.
 */
package app.security;

import java.util.Objects;

public final class MessageWithField extends GeneratedMessageLite
        implements MessageOrBuilder {

    private static final MessageWithField DEFAULT_INSTANCE;

    /**
     * Stays null until setConfig runs; getConfig hides that null.
     */
    private Config config;

    static {
        DEFAULT_INSTANCE = new MessageWithField();
        GeneratedMessageLite.registerDefaultInstance(MessageWithField.class, DEFAULT_INSTANCE);
    }

    public static MessageWithFieldBuilder newBuilder() {
        return (MessageWithFieldBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MessageWithField parseFrom(
            ByteString input, Registry registry) throws ParseFailure {
        return (MessageWithField) GeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, input, registry);
    }

    public static MessageWithField getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Codes 1, 3, 4, 5 and 6 return the byte 1, a MessageInfo, a new message, a new builder
        // and the default instance; others return null.
        switch (method) {
            default:
                break;
            case 1:
                return (byte) 1;
            case 3:
                Object[] objects = new Object[1];
                objects[0] = "";
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return new MessageWithField();
            case 5:
                return new MessageWithFieldBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    public final Config getConfig() {
        Config config = this.config;
        // Unset config reads as Config's default instance.
        return config != null ? config : Config.getDefaultInstance();
    }

    public static void setConfig(MessageWithField instance, Config value) {
        // A null value throws NullPointerException.
        Objects.requireNonNull(value);
        instance.config = value;
    }
}

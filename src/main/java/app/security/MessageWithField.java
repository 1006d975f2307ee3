package app.security;

import java.util.Objects;

public final class MessageWithField extends GeneratedMessageLite
        implements MessageOrBuilder {

    private static final MessageWithField DEFAULT_INSTANCE;

    private Config config;

    static {
        DEFAULT_INSTANCE = new MessageWithField();
        GeneratedMessageLite.registerDefaultInstance(MessageWithField.class, DEFAULT_INSTANCE);
    }

    public static MessageWithFieldBuilder newBuilder() {
        return (MessageWithFieldBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MessageWithField parseFrom(
            CodedInput stream, Registry digest) throws ParseFailure {
        return (MessageWithField) GeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, stream, digest);
    }

    public static MessageWithField getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int arg0, Object fields, Object uuid) {
        switch (arg0) {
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
        Config config11 = this.config;
        return config11 != null ? config11 : Config.getDefaultInstance();
    }

    public static void setConfig(MessageWithField instance, Config value) {
        Objects.requireNonNull(value);
        instance.config = value;
    }
}

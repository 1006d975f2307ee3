/*
 * Message that holds a single type URL string as field 1. It has no setter, so a non-empty value
 * comes only from parseFrom, and an empty URL encodes to no bytes.
 */
package app.security;

/** The config a MessageWithField carries: a type URL. */
public final class Config extends GeneratedMessageLite implements MessageOrBuilder {
    private static final Config DEFAULT_INSTANCE;

    private String typeUrl = "";

    public String getTypeUrl() {
        return typeUrl;
    }

    static {
        DEFAULT_INSTANCE = new Config();
        GeneratedMessageLite.registerDefaultInstance(Config.class, DEFAULT_INSTANCE);
    }

    public static Config getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Config parseFrom(ByteString input, Registry registry) throws ParseFailure {
        return (Config) GeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, input, registry);
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Config();
            case NEW_BUILDER:
                // Builders come from the shared MessageBuilder type, started from this class's
                // default instance.
                return new MessageBuilder(DEFAULT_INSTANCE);
            default:
                return DEFAULT_INSTANCE;
        }
    }
}

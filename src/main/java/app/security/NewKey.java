/*
 * A message describing one key by type URL, status, id and output prefix type, built on the same
 * registered-default-instance pattern as the other messages. Fields are written only through
 * static setters that take the instance to change, so a builder's copy must be made before any
 * write. parseFrom hands the default instance to the generic partial parser as its prototype.
 */
package app.security;

/** Tink's KeysetInfo.KeyInfo. */
public final class NewKey extends GeneratedMessageLite implements MessageOrBuilder {
    private static final NewKey DEFAULT_INSTANCE;

    /**
     * Initialized so that getTypeUrl never returns null on an unset message.
     */
    private String typeUrl = "";
    private int status;
    private int keyId;
    private int outputPrefixType;

    public static ProtoBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Mutates the passed instance directly. Use it on a builder's instance only after copyOnWrite,
     * so the shared default is never touched.
     */
    public static void setTypeUrl(NewKey instance, String typeUrl) {
        instance.typeUrl = typeUrl;
    }

    public static void setStatus(NewKey instance, int status) {
        instance.status = status;
    }

    public static void setKeyId(NewKey instance, int keyId) {
        instance.keyId = keyId;
    }

    public static void setOutputPrefixType(NewKey instance, int outputPrefixType) {
        instance.outputPrefixType = outputPrefixType;
    }

    public String getTypeUrl() {
        return typeUrl;
    }

    public int getStatus() {
        return status;
    }

    public int getKeyId() {
        return keyId;
    }

    public int getOutputPrefixType() {
        return outputPrefixType;
    }

    static {
        DEFAULT_INSTANCE = new NewKey();
        GeneratedMessageLite.registerDefaultInstance(NewKey.class, DEFAULT_INSTANCE);
    }

    public static NewKey getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static NewKey parseFrom(ByteString input, Registry registry) throws ParseFailure {
        return (NewKey) GeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, input, registry);
    }

    /**
     * NEW_MUTABLE_INSTANCE yields a blank message for parsing into and NEW_BUILDER a builder over
     * the default. Every other code, including unknown ones, gets the default instance.
     */
    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NewKey();
            case NEW_BUILDER:
                return new MessageBuilder(DEFAULT_INSTANCE);
            default:
                return DEFAULT_INSTANCE;
        }
    }
}

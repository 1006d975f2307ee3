/*
 * A message pairing an IV-size params message with a key size, built on the
 * registered-default-instance pattern. Both fields are set only through static setters that take
 * the instance to change, so a builder must copy its instance before writing. parseFrom delegates
 * to the generic partial parser with the default as prototype.
 */
package app.security;

/** Tink's AesEaxKeyFormat: the parameters and the key size of keys to make. */
public final class KeyFormatProto extends GeneratedMessageLite implements MessageOrBuilder {
    private static final KeyFormatProto DEFAULT_INSTANCE;

    private KeyFormatParamsProto params;
    private int keySize;

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Mutates the passed instance in place. If it is the shared default, every later reader sees
     * the new size.
     */
    public static void setKeySize(KeyFormatProto instance, int keySize) {
        instance.keySize = keySize;
    }

    public static void setParams(KeyFormatProto instance, KeyFormatParamsProto params) {
        instance.params = params;
    }

    public int getKeySize() {
        return keySize;
    }

    public KeyFormatParamsProto getParams() {
        // An unset params field reads as the params default instance, so callers never get null
        // here and instead see that default's IV size.
        return params != null ? params : KeyFormatParamsProto.getDefaultInstance();
    }

    static {
        DEFAULT_INSTANCE = new KeyFormatProto();
        GeneratedMessageLite.registerDefaultInstance(KeyFormatProto.class, DEFAULT_INSTANCE);
    }

    public static KeyFormatProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KeyFormatProto parseFrom(ByteString input, Registry registry) throws ParseFailure {
        return (KeyFormatProto) GeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, input, registry);
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyFormatProto();
            case NEW_BUILDER:
                return new MessageBuilder(DEFAULT_INSTANCE);
            default:
                return DEFAULT_INSTANCE;
        }
    }
}

/*
 * A message holding one IV size, using the same registered-default-instance and dynamicMethod
 * plumbing as the other messages here. Values are written through a static setter that takes the
 * instance to change, not through a builder method.
 */
package app.security;

/** Tink's AesEaxParams: the IV size. */
public final class KeyFormatParamsProto extends GeneratedMessageLite implements MessageOrBuilder {
    private static final KeyFormatParamsProto DEFAULT_INSTANCE;

    private int ivSize;

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Writes straight into the given instance, with no copy. On a builder's instance, call
     * copyOnWrite first, or the shared default instance gets changed for everyone.
     */
    public static void setIvSize(KeyFormatParamsProto instance, int ivSize) {
        instance.ivSize = ivSize;
    }

    public int getIvSize() {
        return ivSize;
    }

    static {
        DEFAULT_INSTANCE = new KeyFormatParamsProto();
        GeneratedMessageLite.registerDefaultInstance(KeyFormatParamsProto.class, DEFAULT_INSTANCE);
    }

    public static KeyFormatParamsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KeyFormatParamsProto parseFrom(ByteString input, Registry registry) throws ParseFailure {
        return (KeyFormatParamsProto) GeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, input, registry);
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        // NEW_MUTABLE_INSTANCE yields a blank message for the parser to fill and NEW_BUILDER
        // yields a builder over the default. Any other code gets the default instance.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyFormatParamsProto();
            case NEW_BUILDER:
                return new MessageBuilder(DEFAULT_INSTANCE);
            default:
                return DEFAULT_INSTANCE;
        }
    }
}

/*
 * A message holding one key size, parsed from bytes against a shared default instance that is
 * registered once when the class loads. parseFrom hands that default to the generic partial
 * parser. The parser then calls dynamicMethod to get a fresh mutable instance or a builder, and
 * any other request gets the default itself.
 */
package app.security;

/** The key format a KeyTemplateMessage names: the key size. */
public final class KeyFormat extends GeneratedMessageLite implements MessageOrBuilder {
    private static final KeyFormat DEFAULT_INSTANCE;

    private int keySize;

    public int getKeySize() {
        return keySize;
    }

    static {
        DEFAULT_INSTANCE = new KeyFormat();
        GeneratedMessageLite.registerDefaultInstance(KeyFormat.class, DEFAULT_INSTANCE);
    }

    public static KeyFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KeyFormat parseFrom(ByteString input, Registry registry) throws ParseFailure {
        return (KeyFormat) GeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, input, registry);
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyFormat();
            case NEW_BUILDER:
                return new MessageBuilder(DEFAULT_INSTANCE);
            default:
                return DEFAULT_INSTANCE;
        }
    }
}

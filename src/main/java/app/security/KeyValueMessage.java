/*
 * Message holding a version and key bytes, with a default instance registered at class load.
 * Builders set fields through the static setters, and parseFrom decodes bytes against that
 * default.
 */
package app.security;

public final class KeyValueMessage extends GeneratedMessageLite
        implements MessageOrBuilder {

    private static final KeyValueMessage DEFAULT_INSTANCE;

    private int version;

    /**
     * Starts as ByteString.EMPTY, so an unset key reads as empty.
     */
    private ByteString keyValue = ByteString.EMPTY;

    static {
        DEFAULT_INSTANCE = new KeyValueMessage();
        GeneratedMessageLite.registerDefaultInstance(KeyValueMessage.class, DEFAULT_INSTANCE);
    }

    public static void clearVersion(KeyValueMessage instance) {
        instance.version = 0;
    }

    public static void setKeyValue(KeyValueMessage instance, ByteString input) {
        // No null check is done here, unlike the object setters in sibling messages.
        instance.keyValue = input;
    }

    public static KeyValueBuilder newBuilder() {
        return (KeyValueBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Codes 1, 3, 4, 5 and 6 return the byte 1, a MessageInfo, a new message, a new builder
        // and the default instance; other codes return null.
        switch (method) {
            default:
                break;
            case 1:
                return (byte) 1;
            case 3:
                Object[] objects = new Object[2];
                objects[0] = "";
                objects[1] = "";
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return new KeyValueMessage();
            case 5:
                return new KeyValueBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    public final int getVersion() {
        return this.version;
    }

    public final ByteString getKeyValue() {
        return this.keyValue;
    }

    public static KeyValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KeyValueMessage parseFrom(ByteString input, Registry registry)
            throws ParseFailure {
        // Decodes using DEFAULT_INSTANCE as the prototype and the given extension registry.
        return (KeyValueMessage) GeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, input, registry);
    }
}

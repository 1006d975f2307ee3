/*
 * Message with a version, an optional KeyFormat and key bytes, plus a shared default instance
 * registered at class load. Fields are set only through static setters that builders call on their
 * instance. parseFrom decodes against DEFAULT_INSTANCE, and dynamicMethod supplies the instances,
 * builder and message info that the base class requests.
 */
package app.security;

import java.util.Objects;

public final class KeyTemplateMessage extends GeneratedMessageLite
        implements MessageOrBuilder {

    /**
     * Serves as the parse prototype, the builder source and the value returned for code 6.
     */
    private static final KeyTemplateMessage DEFAULT_INSTANCE;

    private int version;

    private KeyFormat keyFormat;

    /**
     * Starts as ByteString.EMPTY, so an unset key value reads as empty rather than null.
     */
    private ByteString keyValue = ByteString.EMPTY;

    static {
        DEFAULT_INSTANCE = new KeyTemplateMessage();
        GeneratedMessageLite.registerDefaultInstance(KeyTemplateMessage.class, DEFAULT_INSTANCE);
    }

    public static KeyTemplateMessage parseFrom(ByteString stream, Registry registry)
            throws ParseFailure {
        return (KeyTemplateMessage) GeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, stream, registry);
    }

    /**
     * sets {@link #version} = 0
     */
    public static void clearVersion(KeyTemplateMessage instance) {
        instance.version = 0;
    }

    public static void setKeyFormat(KeyTemplateMessage instance, KeyFormat value) {
        // A null format throws NullPointerException; use hasKeyFormat to tell unset from default.
        Objects.requireNonNull(value);
        instance.keyFormat = value;
    }

    public static void setKeyValue(KeyTemplateMessage instance, ByteString value) {
        instance.keyValue = value;
    }

    public static KeyTemplateBuilder newBuilder() {
        return (KeyTemplateBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Codes 1, 3, 4, 5 and 6 return, in order, the byte 1, a MessageInfo, a new message, a new
        // builder and the default instance; any other code returns null.
        switch (method) {
            default:
                break;
            case 1:
                return (byte) 1;
            case 3:
                Object[] objects = new Object[3];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return new KeyTemplateMessage();
            case 5:
                return new KeyTemplateBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    public final boolean hasKeyFormat() {
        return this.keyFormat != null;
    }

    public final KeyFormat getKeyFormat() {
        KeyFormat keyFormat = this.keyFormat;
        // Falls back to KeyFormat's default instance, so the result is never null even when
        // hasKeyFormat is false.
        return keyFormat != null ? keyFormat : KeyFormat.getDefaultInstance();
    }

    public final int getVersion() {
        return version;
    }

    public final ByteString getKeyValue() {
        return keyValue;
    }

    public static KeyTemplateMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KeyTemplateMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}

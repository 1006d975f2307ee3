/*
 * Message with version as field 1 and keyFormat as field 2. newBuilder returns a MessageBuilder
 * that starts from the shared default instance, and the static setters write fields directly. A
 * version of 0 and a null keyFormat add nothing to the encoding.
 */
package app.security;

/** Tink's KmsEnvelopeAeadKey: version and key format. */
public final class EntryKey extends GeneratedMessageLite implements MessageOrBuilder {
    private static final EntryKey DEFAULT_INSTANCE;

    private int version;
    private EntryKeyFormat keyFormat;

    public static ProtoBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static void setKeyFormat(EntryKey instance, EntryKeyFormat keyFormat) {
        instance.keyFormat = keyFormat;
    }

    public static void clearVersion(EntryKey instance) {
        // Zero is the default, so a cleared version is left out of toByteArray.
        instance.version = 0;
    }

    public int getVersion() {
        return version;
    }

    public EntryKeyFormat getKeyFormat() {
        // Never returns null: an unset format reads as EntryKeyFormat's default instance.
        return keyFormat != null ? keyFormat : EntryKeyFormat.getDefaultInstance();
    }

    static {
        DEFAULT_INSTANCE = new EntryKey();
        GeneratedMessageLite.registerDefaultInstance(EntryKey.class, DEFAULT_INSTANCE);
    }

    public static EntryKey getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EntryKey parseFrom(ByteString input, Registry registry) throws ParseFailure {
        return (EntryKey) GeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, input, registry);
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EntryKey();
            case NEW_BUILDER:
                return new MessageBuilder(DEFAULT_INSTANCE);
            default:
                return DEFAULT_INSTANCE;
        }
    }
}

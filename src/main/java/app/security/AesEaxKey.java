/*
 * Message that holds an AES-EAX key. Under GeneratedMessageLite's rule, version is field 1 on the
 * wire, params is field 2 and keyValue is field 3. The static setters write into an instance
 * directly, and AesEaxKeyFactory calls them on a builder's instance.
 */
package app.security;

/** Tink's AesEaxKey: version, parameters and key bytes. */
public final class AesEaxKey extends GeneratedMessageLite implements MessageOrBuilder {
    private static final AesEaxKey DEFAULT_INSTANCE;

    private int version;
    private KeyFormatParamsProto params;
    /**
     * Starts as EMPTY, which toByteArray leaves out, so a key with no bytes encodes without field
     * 3.
     */
    private ByteString keyValue = ByteString.EMPTY;

    public static void setVersion(AesEaxKey instance, int version) {
        instance.version = version;
    }

    public static void setParams(AesEaxKey instance, KeyFormatParamsProto params) {
        instance.params = params;
    }

    public static void setKeyValue(AesEaxKey instance, ByteString keyValue) {
        instance.keyValue = keyValue;
    }

    public int getVersion() {
        return version;
    }

    public KeyFormatParamsProto getParams() {
        // Never returns null: unset params read as the default instance, though toByteArray still
        // omits them.
        return params != null ? params : KeyFormatParamsProto.getDefaultInstance();
    }

    public ByteString getKeyValue() {
        return keyValue;
    }

    static {
        DEFAULT_INSTANCE = new AesEaxKey();
        GeneratedMessageLite.registerDefaultInstance(AesEaxKey.class, DEFAULT_INSTANCE);
    }

    public static AesEaxKey getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AesEaxKey parseFrom(ByteString input, Registry registry) throws ParseFailure {
        return (AesEaxKey) GeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, input, registry);
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AesEaxKey();
            case NEW_BUILDER:
                return new AesEaxKeyBuilder();
            default:
                // Any other code gets the shared, never-mutated default instance.
                return DEFAULT_INSTANCE;
        }
    }
}

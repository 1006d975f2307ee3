/*
 * A message holding a primary key id and a list of per-key descriptions, using the same
 * default-instance and dynamicMethod pattern as its siblings. The primary id is written by a
 * static setter, and keys are appended one at a time through addKey.
 */
package app.security;

/** Tink's KeysetInfo: the primary key id and what each key is. */
public final class NewKeyset extends GeneratedMessageLite implements MessageOrBuilder {
    private static final NewKeyset DEFAULT_INSTANCE;

    private int primaryKeyId;
    /**
     * Starts as the shared immutable empty list and is never appended to in place.
     */
    private java.util.List<NewKey> keyInfo = java.util.Collections.emptyList();

    public static ProtoBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static void setPrimaryKeyId(NewKeyset instance, int primaryKeyId) {
        instance.primaryKeyId = primaryKeyId;
    }

    /**
     * Copies the list before appending, so the immutable starting list is never written to and
     * lists already returned by getKeyInfoList stay unchanged. For example, after two adds the
     * instance holds a fresh two-element list, and each add costs a full copy.
     */
    public static void addKey(NewKeyset instance, NewKey key) {
        java.util.List<NewKey> list = new java.util.ArrayList<>(instance.keyInfo);
        list.add(key);
        instance.keyInfo = list;
    }

    public int getPrimaryKeyId() {
        return primaryKeyId;
    }

    public java.util.List<NewKey> getKeyInfoList() {
        return keyInfo;
    }

    static {
        DEFAULT_INSTANCE = new NewKeyset();
        GeneratedMessageLite.registerDefaultInstance(NewKeyset.class, DEFAULT_INSTANCE);
    }

    public static NewKeyset getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static NewKeyset parseFrom(ByteString input, Registry registry) throws ParseFailure {
        return (NewKeyset) GeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, input, registry);
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NewKeyset();
            case NEW_BUILDER:
                return new MessageBuilder(DEFAULT_INSTANCE);
            default:
                return DEFAULT_INSTANCE;
        }
    }
}

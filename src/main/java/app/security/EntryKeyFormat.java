/*
 * Message with kekUri as field 1 and dekTemplate as field 2 under GeneratedMessageLite's encoding.
 * The cast in newBuilder holds because dynamicMethod returns a MessageBuilder for NEW_BUILDER.
 */
package app.security;

/** Tink's KmsEnvelopeAeadKeyFormat: the KEK URI and the template of the data keys. */
public final class EntryKeyFormat extends GeneratedMessageLite implements MessageOrBuilder {
    private static final EntryKeyFormat DEFAULT_INSTANCE;

    /**
     * An empty URI is the default and is not written when encoding.
     */
    private String kekUri = "";
    private KeyTemplateMessage dekTemplate;

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setKekUri(EntryKeyFormat instance, String kekUri) {
        instance.kekUri = kekUri;
    }

    public static void setDekTemplate(EntryKeyFormat instance, KeyTemplateMessage dekTemplate) {
        instance.dekTemplate = dekTemplate;
    }

    public String getKekUri() {
        return kekUri;
    }

    /**
     * True once setDekTemplate has stored a non-null template or parsing has filled field 2.
     */
    public boolean hasDekTemplate() {
        return dekTemplate != null;
    }

    static {
        DEFAULT_INSTANCE = new EntryKeyFormat();
        GeneratedMessageLite.registerDefaultInstance(EntryKeyFormat.class, DEFAULT_INSTANCE);
    }

    public static EntryKeyFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EntryKeyFormat parseFrom(ByteString input, Registry registry) throws ParseFailure {
        return (EntryKeyFormat) GeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, input, registry);
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EntryKeyFormat();
            case NEW_BUILDER:
                return new MessageBuilder(DEFAULT_INSTANCE);
            default:
                return DEFAULT_INSTANCE;
        }
    }
}

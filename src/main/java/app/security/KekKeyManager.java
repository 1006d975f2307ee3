/*
 * Key factory for entry keys: it checks an EntryKeyFormat, parses one from bytes, and builds an
 * EntryKey that embeds the format with version 0.
 */
package app.security;

import java.security.GeneralSecurityException;

public final class KekKeyManager extends KeyFactory {

    public KekKeyManager(KeyManagerFactory factory, Class entryKeyClass) {
        super(entryKeyClass);
    }

    @Override
    public final void validateKeyFormat(MessageSchema keyFormat) throws GeneralSecurityException {
        EntryKeyFormat format = (EntryKeyFormat) keyFormat;
        // A format passes only if it has a non-empty KEK URI and a DEK template.
        if (format.getKekUri().isEmpty() || !format.hasDekTemplate()) {
            throw new GeneralSecurityException("invalid key format: missing KEK URI or DEK template");
        }
    }

    @Override
    public final MessageSchema parseKey(ByteString byteString) throws ParseFailure {
        return EntryKeyFormat.parseFrom(byteString, Registry.EMPTY);
    }

    @Override
    public final MessageSchema createKey(MessageSchema keyFormat) throws GeneralSecurityException {
        EntryKeyFormat format = (EntryKeyFormat) keyFormat;
        ProtoBuilder keyBuilder = EntryKey.newBuilder();

        // Each write to keyBuilder.instance follows a copyOnWrite call; keep that pairing when
        // adding fields.
        keyBuilder.copyOnWrite();
        EntryKey.setKeyFormat((EntryKey) keyBuilder.instance, format);
        keyBuilder.copyOnWrite();
        EntryKey.clearVersion((EntryKey) keyBuilder.instance);

        return (EntryKey) keyBuilder.build();
    }
}

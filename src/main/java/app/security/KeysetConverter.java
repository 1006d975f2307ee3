/*
 * Converts a legacy keyset into the new keyset message. It copies the primary key id, then
 * converts each legacy key in list order and appends it. Each new key receives only four values:
 * the type URL from the key data, the status, the key id and the output prefix type.
 */
package app.security;

import java.nio.charset.Charset;
import java.util.List;

public final class KeysetConverter {

    public static final int VERSION = 0;

    public static NewKeyset convert(LegacyKeyset keyset) {
        ProtoBuilder keysetBuilder = NewKeyset.newBuilder();

        // Primary key id.
        int primaryKeyId = keyset.getPrimaryKeyId();
        // Each write to keysetBuilder.instance follows copyOnWrite, and so does each addKey in the
        // loop.
        keysetBuilder.copyOnWrite();
        NewKeyset.setPrimaryKeyId((NewKeyset) keysetBuilder.instance, primaryKeyId);

        // Keys.
        for (LegacyKey legacyKey : (List<LegacyKey>) keyset.getKeyList()) {
            // Keys keep their legacy order, so an empty legacy list yields a keyset with only a
            // primary key id.
            NewKey newKey = convert(legacyKey);
            keysetBuilder.copyOnWrite();
            NewKeyset.addKey((NewKeyset) keysetBuilder.instance, newKey);
        }
        return (NewKeyset) keysetBuilder.build();
    }

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static NewKey convert(LegacyKey key) {
        ProtoBuilder keyBuilder = NewKey.newBuilder();

        // Type URL.
        String typeUrl = key.getKeyData().getTypeUrl();
        keyBuilder.copyOnWrite();
        NewKey.setTypeUrl((NewKey) keyBuilder.instance, typeUrl);
        // Status.
        int status = key.getStatus();
        keyBuilder.copyOnWrite();
        NewKey.setStatus((NewKey) keyBuilder.instance, status);
        // Key id.
        int keyId = key.getKeyId();
        keyBuilder.copyOnWrite();
        NewKey.setKeyId((NewKey) keyBuilder.instance, keyId);
        // Output prefix type.
        int outputPrefixType = key.getOutputPrefixType();
        keyBuilder.copyOnWrite();
        NewKey.setOutputPrefixType((NewKey) keyBuilder.instance, outputPrefixType);

        return (NewKey) keyBuilder.build();
    }
}

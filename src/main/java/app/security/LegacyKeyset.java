/*
 * Immutable pairing of a primary key id with a list of keys. The list is stored by reference, not
 * copied, so later changes to it show through getKeyList.
 */
package app.security;

import java.util.List;

/** A Tink keyset as read: the primary key id and the keys. */
public final class LegacyKeyset {
    private final int primaryKeyId;
    private final List<LegacyKey> keys;

    public LegacyKeyset(int primaryKeyId, List<LegacyKey> keys) {
        this.primaryKeyId = primaryKeyId;
        this.keys = keys;
    }

    public int getPrimaryKeyId() {
        return primaryKeyId;
    }

    public List<LegacyKey> getKeyList() {
        return keys;
    }
}

/*
 * Immutable record of one key: its data, status, id and output prefix type. All but the data are
 * ints, set in the constructor and returned unchanged by the getters.
 */
package app.security;

/** One key of a LegacyKeyset. */
public final class LegacyKey {
    private final KeyData keyData;
    private final int status;
    private final int keyId;
    private final int outputPrefixType;

    public LegacyKey(KeyData keyData, int status, int keyId, int outputPrefixType) {
        this.keyData = keyData;
        this.status = status;
        this.keyId = keyId;
        this.outputPrefixType = outputPrefixType;
    }

    public KeyData getKeyData() {
        return keyData;
    }

    public int getStatus() {
        return status;
    }

    public int getKeyId() {
        return keyId;
    }

    public int getOutputPrefixType() {
        return outputPrefixType;
    }
}

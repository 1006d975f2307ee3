/*
 * Immutable pair of a key format message and an int output prefix type, both given at
 * construction.
 */
package app.security;

/** A key template: the key format and the output prefix type of keys made from it. */
public final class KeyFormatSpec {
    public final KeyFormatProto keyFormat;
    public final int outputPrefixType;

    public KeyFormatSpec(KeyFormatProto keyFormat, int outputPrefixType) {
        this.keyFormat = keyFormat;
        this.outputPrefixType = outputPrefixType;
    }
}

/*
 * Abstract byte string over an array kept by reference. Subclasses supply per-index reads and the
 * tree depth.
 */
package app.security;

/** A byte string over an array it owns. */
public abstract class LiteralByteString extends ByteString {
    protected final byte[] bytes;

    public LiteralByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public abstract byte internalByteAt(int index);

    public abstract int getTreeDepth();
}

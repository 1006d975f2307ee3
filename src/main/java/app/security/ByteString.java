package app.security;

/** A byte string over an array it owns. */
public abstract class ByteString extends CodedInput {
    protected final byte[] bytes;

    public ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public abstract byte internalByteAt(int index);

    public abstract int getTreeDepth();
}

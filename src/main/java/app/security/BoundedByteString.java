package app.security;

import strings.StringFormatter;

/**
 * A byte string backed by the first {@code length} bytes of a {@code byte[]}.
 *
 */
public final class BoundedByteString extends LiteralByteString {
    /** Number of bytes in the bytes array allocated to us. */
    public final int bytesLength;

    /**
     * Creates a byte string over the first {@code length} bytes of the specified array,
     * after checking {@code length} against the array's length.
     */
    public BoundedByteString(byte[] bytes, int length) {
        super(bytes);
        ByteString.checkBounds(0, length, bytes.length);
        this.bytesLength = length;
    }

    /**
     * Gets the byte at the given index.
     *
     * @param index index of byte
     * @return the value
     * @throws ArrayIndexOutOfBoundsException {@code index} is < 0 or >= size
     */
    @Override
    public final byte byteAt(final int index) {
        if (index < 0) {
            throw new ArrayIndexOutOfBoundsException(StringFormatter.format("Index < 0: ", index));
        }
        if (index >= size()) {
            throw new ArrayIndexOutOfBoundsException(
                    "Index > length: " + index + ", " + this.bytesLength);
        }
        return bytes[index];
    }

    @Override
    public final byte internalByteAt(int index) {
        return bytes[index];
    }

    @Override
    public final int size() {
        return bytesLength;
    }

    @Override
    public final void copyToInternal(
            byte[] target,
            int sourceOffset,
            int targetOffset,
            int numberToCopy) {
        System.arraycopy(
                /* src= */ bytes,
                /* srcPos= */ sourceOffset,
                /* dest= */ target,
                /* destPos= */ targetOffset,
                /* length= */ numberToCopy);
    }

    @Override
    public final int getTreeDepth() {
        return 0;
    }
}

/*
 * Abstract immutable byte sequence with bounds-checked copying, whose subclasses supply byteAt,
 * size and copyToInternal. copyFrom always wraps a fresh copy, so later writes to the source array
 * never show through. Equality and the hash use the full contents, so two ByteStrings of different
 * subclasses holding the same bytes are equal.
 */
package app.security;

import java.util.Arrays;

/** An immutable run of bytes (protobuf's ByteString): the value of a bytes field. */
public abstract class ByteString {
    public static final ByteString EMPTY = new BoundedByteString(new byte[0], 0);

    public abstract byte byteAt(int index);

    public abstract int size();

    public abstract void copyToInternal(byte[] target, int sourceOffset, int targetOffset, int numberToCopy);

    public static ByteString copyFrom(byte[] bytes, int offset, int size) {
        checkBounds(offset, offset + size, bytes.length);
        return new BoundedByteString(Arrays.copyOfRange(bytes, offset, offset + size), size);
    }

    public static ByteString copyFrom(byte[] bytes) {
        return copyFrom(bytes, 0, bytes.length);
    }

    /** Copies numberToCopy bytes from sourceOffset of this string to targetOffset of target. */
    public final void copyTo(byte[] target, int sourceOffset, int targetOffset, int numberToCopy) {
        checkBounds(sourceOffset, sourceOffset + numberToCopy, size());
        checkBounds(targetOffset, targetOffset + numberToCopy, target.length);
        // A zero-length copy is still bounds-checked but never reaches copyToInternal.
        if (numberToCopy > 0) {
            copyToInternal(target, sourceOffset, targetOffset, numberToCopy);
        }
    }

    public final byte[] toByteArray() {
        // Each call allocates a new array, so callers may modify the result freely.
        byte[] result = new byte[size()];
        copyToInternal(result, 0, 0, result.length);
        return result;
    }

    public final boolean isEmpty() {
        return size() == 0;
    }

    /** Returns end - start; throws when the range does not lie within [0, size). */
    public static int checkBounds(int start, int end, int size) {
        int length = end - start;
        // Any negative term sets the sign bit of the or. For start 2, end 5 and size 4, size - end
        // is -1, so the method throws "End index: 5 >= 4".
        if ((start | end | length | (size - end)) < 0) {
            if (start < 0) {
                throw new IndexOutOfBoundsException("Beginning index: " + start + " < 0");
            }
            if (end < start) {
                throw new IndexOutOfBoundsException("Beginning index larger than ending index: " + start + ", " + end);
            }
            throw new IndexOutOfBoundsException("End index: " + end + " >= " + size);
        }
        return length;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteString && Arrays.equals(toByteArray(), ((ByteString) other).toByteArray());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(toByteArray());
    }
}

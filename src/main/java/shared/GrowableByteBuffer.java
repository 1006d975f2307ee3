/*
 * A byte array that only grows: reset reallocates when asked for more than the array holds, and
 * otherwise keeps the array and moves size.
 */
package shared;

/** A growable byte buffer whose first {@code size} bytes are in use. */
public final class GrowableByteBuffer {
    public byte[] data = new byte[0];
    public int size;

    /** Makes the buffer hold {@code size} bytes, growing the array when it is too small. */
    public void reset(int size) {
        if (data.length < size) {
            // Example: with 8 bytes held, reset(4) keeps the array with size 4, and reset(16)
            // swaps in a zeroed 16-byte array without copying the old bytes.
            data = new byte[size];
        }
        this.size = size;
    }
}

/*
 * Reads protobuf wire-format values from a byte array with a single forward cursor. readTag
 * records each tag so that skipField can use its wire type. Every read throws
 * ParseFailure.truncated rather than run past the end.
 */
package app.security;

/** Reads protobuf wire format from a byte array. */
public final class FieldReader {
    private final byte[] buffer;
    private int position;
    /** The tag readTag() read last. */
    public int tag;

    public FieldReader(byte[] buffer) {
        this.buffer = buffer;
    }

    /** Returns the next tag, or Integer.MAX_VALUE at the end of the input. */
    public int readTag() throws ParseFailure {
        tag = position == buffer.length ? Integer.MAX_VALUE : (int) readVarint64();
        // A zero tag (field number 0, varint) is invalid in protobuf, so it is rejected as
        // malformed.
        if (tag == 0) {
            throw ParseFailure.malformed();
        }
        return tag;
    }

    public long readVarint64() throws ParseFailure {
        long result = 0;
        // At most ten bytes are read, at shifts 0 to 63. For example, 0x96 0x01 gives 0x16 + (1 <<
        // 7) = 150, and a tenth byte with its high bit set makes the method throw.
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw ParseFailure.malformed();
    }

    public long readFixed64() throws ParseFailure {
        long result = 0;
        for (int i = 0; i < 8; i++) {
            // Bytes are little-endian: 01 00 00 00 00 00 00 00 reads as 1.
            result |= (readByte() & 0xFFL) << (8 * i);
        }
        return result;
    }

    public int readFixed32() throws ParseFailure {
        int result = 0;
        for (int i = 0; i < 4; i++) {
            result |= (readByte() & 0xFF) << (8 * i);
        }
        return result;
    }

    public ByteString readBytes() throws ParseFailure {
        int length = (int) readVarint64();
        // The cast can turn a huge length negative; that and a length past the remaining bytes are
        // both reported as truncated.
        if (length < 0 || length > buffer.length - position) {
            throw ParseFailure.truncated();
        }
        ByteString bytes = ByteString.copyFrom(buffer, position, length);
        position += length;
        return bytes;
    }

    /** Skips the value of the field whose tag was read last. */
    public void skipField() throws ParseFailure {
        switch (tag & 7) {
            case 0: readVarint64(); break;
            case 1: readFixed64(); break;
            case 2: readBytes(); break;
            case 5: readFixed32(); break;
            // Groups (wire types 3 and 4) and wire types 6 and 7 cannot be skipped, so they throw.
            default: throw new InvalidWireTypeException();
        }
    }

    private byte readByte() throws ParseFailure {
        if (position == buffer.length) {
            throw ParseFailure.truncated();
        }
        return buffer[position++];
    }
}

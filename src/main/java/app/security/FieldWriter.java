/*
 * Appends protobuf tags and values to an in-memory buffer; writeVarint uses wire type 0, and
 * writeBytes uses wire type 2 with a length prefix.
 */
package app.security;

import java.io.ByteArrayOutputStream;

/** Writes protobuf wire format. */
public final class FieldWriter {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public void writeVarint(int fieldNumber, long value) {
        writeRawVarint(fieldNumber << 3);
        writeRawVarint(value);
    }

    public void writeBytes(int fieldNumber, byte[] value) {
        writeRawVarint((fieldNumber << 3) | 2);
        writeRawVarint(value.length);
        out.write(value, 0, value.length);
    }

    private void writeRawVarint(long value) {
        // Seven bits go in each byte, with the high bit set while more follow, so 300 becomes AC
        // 02. The value shifts unsigned, so a negative long takes ten bytes.
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }
}

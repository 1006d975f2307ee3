/*
 * Decodes protobuf-style wire data for a message object defined by subclasses. parseField takes
 * the tag already read into a FieldReader, decodes the value by wire type and hands it to the
 * subclass's put hooks. Groups are decoded recursively into objects from newInstance. The other
 * abstract methods cover field access, merging, sizing, immutability and writing.
 */
package app.security;

import java.io.IOException;

public abstract class FieldParser {

    public abstract boolean canRead(FieldReader reader);

    public abstract Object getFromMessage(Object message);

    public abstract void setFromMessage(Object message, Object value);

    public abstract int getSerializedSize(Object message);

    public abstract int getSerializedSizeLite(Object message);

    public abstract void putVarLong(Object message, int position, long value);

    public abstract void putInt(Object message, int position, int value);

    public abstract void putLong(Object message, int position, long value);

    public abstract void putBytes(Object message, int position, ByteString bytes);

    public abstract void putObject(Object message, int position, Object object);

    public abstract Object merge(Object destination, Object source);

    public abstract Object newInstance();

    public abstract void markImmutable(Object value);

    public abstract Object toImmutable(Object value);

    public abstract Object makeImmutable(Object value);

    public abstract void copyInto(Object message, Object value);

    public abstract void writeTo(Object message, FieldWriter writer) throws IOException;

    /**
     * Precondition: reader.tag holds the current field's tag. The method returns false only on an
     * end-group tag, which ends an enclosing group loop. Example: tag 26 (binary 11010) gives
     * field 3 and wire type 2, so the bytes go to putBytes(message, 3, ...).
     */
    public final boolean parseField(Object message, FieldReader reader) throws IOException {
        int tag = reader.tag;
        int fieldNumber = tag >>> 3;
        switch (tag & 7/*wireType*/) {
            case 0 /*WireFormat.WIRETYPE_VARINT*/:
                putVarLong(message, fieldNumber, reader.readVarint64());
                return true;
            case 1 /*WireFormat.WIRETYPE_FIXED64*/:
                putLong(message, fieldNumber, reader.readFixed64());
                return true;
            case 2 /*WireFormat.WIRETYPE_LENGTH_DELIMITED*/:
                putBytes(message, fieldNumber, reader.readBytes());
                return true;
            case 3 /*WireFormat.WIRETYPE_START_GROUP*/:
                // Nested fields are parsed until readTag returns Integer.MAX_VALUE or an end-group
                // tag stops the loop. The last tag must equal endTag, e.g. (2 << 3) | 4 = 20 for
                // field 2, or parsing fails as malformed.
                Object group = newInstance();
                int endTag = (fieldNumber << 3) | 4 /*WireFormat.WIRETYPE_END_GROUP*/;
                while (reader.readTag() != Integer.MAX_VALUE &&
                        parseField(group, reader)) {}
                if (endTag != reader.tag) {
                    throw ParseFailure.malformed();
                }
                // The group is frozen before it is stored in the parent.
                makeImmutable(group);
                putObject(message, fieldNumber, group);
                return true;
            case 4 /*WireFormat.WIRETYPE_END_GROUP*/:
                return false;
            case 5 /*WireFormat.WIRETYPE_FIXED32*/:
                putInt(message, fieldNumber, reader.readFixed32());
                return true;
            // Wire types 6 and 7 have no case and are rejected.
            default:
                throw new InvalidWireTypeException();
        }
    }
}

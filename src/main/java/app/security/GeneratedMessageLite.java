/*
 * Gives the message classes here reflective encoding, decoding, copying and equality. Each
 * subclass registers its default instance in a static block. parseFrom asks that instance for a
 * fresh mutable message through dynamicMethod, and mergeFrom fills it field by field, recursing
 * through defaultInstance for nested messages. toByteArray walks the same cached field list to
 * write, and equals and hashCode compare those bytes.
 */
package app.security;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the message classes here (protobuf's GeneratedMessageLite). Their schema strings are not
 * kept, so the wire format follows the instance fields in declaration order: field n is number n;
 * int, long and boolean are varints, String, ByteString and messages are length-delimited, a List
 * holds a repeated message field. Default values are not written.
 */
public abstract class GeneratedMessageLite implements ProtoMessage {
    /**
     * Filled by subclass static blocks; defaultInstance forces class loading so that a nested type
     * is registered before it is looked up.
     */
    private static final Map<Class<?>, GeneratedMessageLite> DEFAULT_INSTANCES = new ConcurrentHashMap<>();
    /**
     * Per-class cache of the non-static fields, in the order that sets their field numbers.
     */
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    /** dynamicMethod codes, as protobuf's MethodToInvoke. */
    public static final int NEW_MUTABLE_INSTANCE = 4;
    public static final int NEW_BUILDER = 5;

    public static void registerDefaultInstance(Class<?> type, GeneratedMessageLite defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    public final ProtoBuilder createBuilder() {
        // Each subclass decides the builder type; the cast throws if it returns something other
        // than a ProtoBuilder.
        return (ProtoBuilder) dynamicMethod(NEW_BUILDER, null, null);
    }

    public static Object parsePartialFrom(GeneratedMessageLite defaultInstance, ByteString input, Registry registry)
            throws ParseFailure {
        // Parsing fills a new instance and never the shared default, so the default stays empty.
        GeneratedMessageLite message = (GeneratedMessageLite) defaultInstance.dynamicMethod(NEW_MUTABLE_INSTANCE, null, null);
        message.mergeFrom(new FieldReader(input.toByteArray()));
        return message;
    }

    @Override
    public final byte[] toByteArray() {
        FieldWriter writer = new FieldWriter();
        try {
            List<Field> fields = fields(getClass());
            for (int i = 0; i < fields.size(); i++) {
                // Index 0 is field 1: for AesEaxKey, version encodes as field 1, params as 2 and
                // keyValue as 3.
                int number = i + 1;
                Object value = fields.get(i).get(this);
                if (value instanceof Integer || value instanceof Long) {
                    long v = ((Number) value).longValue();
                    // Zero, false, empty strings and empty byte strings are skipped. Decoding
                    // still restores them, because a fresh instance already holds those values.
                    if (v != 0) {
                        writer.writeVarint(number, v);
                    }
                } else if (value instanceof Boolean) {
                    if ((Boolean) value) {
                        writer.writeVarint(number, 1);
                    }
                } else if (value instanceof String) {
                    if (!((String) value).isEmpty()) {
                        writer.writeBytes(number, ((String) value).getBytes(StandardCharsets.UTF_8));
                    }
                } else if (value instanceof ByteString) {
                    if (((ByteString) value).size() > 0) {
                        writer.writeBytes(number, ((ByteString) value).toByteArray());
                    }
                } else if (value instanceof GeneratedMessageLite) {
                    // A non-null nested message is always written, even when it encodes to no
                    // bytes; a null one matches no branch and is left out.
                    writer.writeBytes(number, ((GeneratedMessageLite) value).toByteArray());
                } else if (value instanceof List) {
                    // Each element becomes its own entry under the same field number, in list
                    // order.
                    for (Object element : (List<?>) value) {
                        writer.writeBytes(number, ((GeneratedMessageLite) element).toByteArray());
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return writer.toByteArray();
    }

    public final ByteString toByteString() {
        return ByteString.copyFrom(toByteArray());
    }

    /** A new message with the same field values (lists copied). */
    final GeneratedMessageLite copy() {
        GeneratedMessageLite copy = (GeneratedMessageLite) dynamicMethod(NEW_MUTABLE_INSTANCE, null, null);
        try {
            for (Field field : fields(getClass())) {
                Object value = field.get(this);
                // Lists are copied, so adding to one message's list leaves the other's alone;
                // nested messages and ByteStrings are shared.
                field.set(copy, value instanceof List ? new ArrayList<>((List<?>) value) : value);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return copy;
    }

    @SuppressWarnings("unchecked")
    private void mergeFrom(FieldReader reader) throws ParseFailure {
        List<Field> fields = fields(getClass());
        try {
            while (reader.readTag() != Integer.MAX_VALUE) {
                // The tag holds both number and wire type: tag 0x1A is field 3 with wire type 2.
                int number = reader.tag >>> 3;
                int wireType = reader.tag & 7;
                // Numbers beyond the declared fields are skipped, so data carrying extra fields
                // still parses.
                if (number > fields.size()) {
                    reader.skipField();
                    continue;
                }
                Field field = fields.get(number - 1);
                Class<?> type = field.getType();
                boolean varint = type == int.class || type == long.class || type == boolean.class;
                // A varint field must arrive with wire type 0 and every other field with wire type
                // 2; anything else is malformed.
                if (wireType != (varint ? 0 : 2)) {
                    throw ParseFailure.malformed();
                }
                if (type == int.class) {
                    field.setInt(this, (int) reader.readVarint64());
                } else if (type == long.class) {
                    field.setLong(this, reader.readVarint64());
                } else if (type == boolean.class) {
                    field.setBoolean(this, reader.readVarint64() != 0);
                } else if (type == String.class) {
                    field.set(this, new String(reader.readBytes().toByteArray(), StandardCharsets.UTF_8));
                } else if (type == ByteString.class) {
                    field.set(this, reader.readBytes());
                } else if (List.class.isAssignableFrom(type)) {
                    Class<?> element = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                    // Each entry of a repeated field adds one element; the list is copied first,
                    // so a list shared through copy() is not changed.
                    List<Object> list = new ArrayList<>((List<Object>) field.get(this));
                    list.add(parsePartialFrom(defaultInstance(element), reader.readBytes(), Registry.EMPTY));
                    field.set(this, list);
                } else {
                    // Any other field type is treated as a nested message and parsed from its
                    // length-delimited bytes.
                    field.set(this, parsePartialFrom(defaultInstance(type), reader.readBytes(), Registry.EMPTY));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static GeneratedMessageLite defaultInstance(Class<?> type) {
        try {
            // Class.forName with initialize set to true runs the static block that registers the
            // default instance, so the lookup below finds it.
            Class.forName(type.getName(), true, type.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return DEFAULT_INSTANCES.get(type);
    }

    private static List<Field> fields(Class<?> type) {
        // computeIfAbsent builds each class's list once, even when called concurrently.
        return FIELDS.computeIfAbsent(type, t -> {
            List<Field> list = new ArrayList<>();
            for (Field field : t.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    list.add(field);
                }
            }
            return list;
        });
    }

    @Override
    public boolean equals(Object other) {
        // Messages of the same class are equal when their encodings match. A field left null and
        // one set to an empty nested message are unequal, since only the second is written.
        return other != null && other.getClass() == getClass()
                && java.util.Arrays.equals(toByteArray(), ((GeneratedMessageLite) other).toByteArray());
    }

    @Override
    public int hashCode() {
        // Hashes the same bytes that equals compares, which keeps the two consistent.
        return java.util.Arrays.hashCode(toByteArray());
    }
}

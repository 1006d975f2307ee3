/*
 * Immutable pair of a primitive class and an int index, both set once in the constructor.
 */
package app.security;

/** The primitive class a key manager makes, with its index. */
public final class ProtoTypeRef {
    public final Class primitiveClass;
    public final int index;

    public ProtoTypeRef(Class primitiveClass, int index) {
        this.primitiveClass = primitiveClass;
        this.index = index;
    }
}

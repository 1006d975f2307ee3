/*
 * A shared base whose two constructors pick a role. The first sets keyClass and typeRef and leaves
 * registry null; the second sets registry and leaves typeRef null. Every key method throws
 * UnsupportedOperationException until a subclass overrides it, so only real key type managers may
 * call them.
 */
package app.security;

import java.security.GeneralSecurityException;

/**
 * Base of the key managers (Tink's KeyTypeManager) and of primitive constructors. A key type
 * manager overrides the key methods; a primitive constructor overrides getPrimitive.
 */
public abstract class KeyManagerBase {
    public final Class keyClass;
    public final ProtoTypeRef typeRef;
    public final PrimitiveRegistry registry;

    public KeyManagerBase(Class keyClass, ProtoTypeRef typeRef) {
        this.keyClass = keyClass;
        this.typeRef = typeRef;
        // Registry stays null in this role, and typeRef stays null in the other, so subclasses
        // must not read the field their constructor left unset.
        this.registry = null;
    }

    public KeyManagerBase(PrimitiveRegistry registry, Class keyClass) {
        this.keyClass = keyClass;
        this.typeRef = null;
        this.registry = registry;
    }

    public String getKeyType() {
        throw new UnsupportedOperationException("not a key type manager");
    }

    public int getVersion() {
        throw new UnsupportedOperationException("not a key type manager");
    }

    public KeyFactory keyFactory() {
        throw new UnsupportedOperationException("not a key type manager");
    }

    public void validateKey(ProtoMessage key) throws GeneralSecurityException {
        throw new UnsupportedOperationException("not a key type manager");
    }

    public ProtoMessage parseKey(ByteString bytes) throws ParseFailure {
        throw new UnsupportedOperationException("not a key type manager");
    }

    /**
     * Unlike the key methods, this fails with a checked GeneralSecurityException, so callers
     * already handling key errors also catch the unsupported case. The message appends keyClass's
     * toString.
     */
    public Primitive getPrimitive(KeyParameters parameters, KeyConfig config) throws GeneralSecurityException {
        throw new GeneralSecurityException("no primitive for " + keyClass);
    }
}

package app.security;

import java.security.GeneralSecurityException;

public final class DelegatingFactory extends KeyManagerBase {
    public final KeyCreator delegate;

    public DelegatingFactory(PrimitiveRegistry registry, Class typeClass, KeyCreator keyFactory) {
        super(registry, typeClass);
        this.delegate = keyFactory;
    }

    @Override
    public final Primitive getPrimitive(KeyParameters callback, KeyConfig parameter)
            throws GeneralSecurityException {
        return this.delegate.create(callback, parameter);
    }
}

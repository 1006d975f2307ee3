/*
 * Key manager whose getPrimitive passes parameters and config straight to the KeyCreator given at
 * construction; the registry and type class go to the base.
 */
package app.security;

import java.security.GeneralSecurityException;

public final class DelegatingFactory extends KeyManagerBase {
    public final KeyCreator delegate;

    public DelegatingFactory(PrimitiveRegistry registry, Class typeClass, KeyCreator creator) {
        super(registry, typeClass);
        this.delegate = creator;
    }

    @Override
    public final Primitive getPrimitive(KeyParameters parameters, KeyConfig config)
            throws GeneralSecurityException {
        return this.delegate.create(parameters, config);
    }
}

package app.security;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;

public final class HmacThreadLocal extends ThreadLocal<Mac> {
    public HmacThreadLocal(HmacKeyHolder keyHolder) {
        this.keyHolder = keyHolder;
    }

    public final HmacKeyHolder keyHolder;


    @Override
    public final Mac initialValue() {
        try {
            Mac mac = (Mac) MacFactory.ENGINE_FACTORY.create(this.keyHolder.algorithm);
            mac.init(this.keyHolder.key);
            return mac;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Gives each thread its own Mac, built lazily on first get() from the holder's algorithm and key.
 */
package app.security;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;

import com.google.crypto.tink.subtle.EngineFactory;

public final class HmacThreadLocal extends ThreadLocal<Mac> {
    public HmacThreadLocal(HmacKeyHolder keyHolder) {
        this.keyHolder = keyHolder;
    }

    public final HmacKeyHolder keyHolder;


    @Override
    public final Mac initialValue() {
        try {
            Mac mac = (Mac) EngineFactory.MAC.getInstance(this.keyHolder.algorithm);
            mac.init(this.keyHolder.key);
            return mac;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}

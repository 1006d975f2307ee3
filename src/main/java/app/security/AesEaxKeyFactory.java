/*
 * Validates AES-EAX key formats, decodes them from bytes and makes keys from them.
 * validateKeyFormat checks the key and IV sizes, and parseKey decodes a KeyFormatProto. createKey
 * builds an AesEaxKey whose value is as many random bytes as the format's key size, with the
 * format's params copied in.
 */
package app.security;

import com.google.crypto.tink.subtle.Random;
import com.google.crypto.tink.subtle.Validators;

import java.security.GeneralSecurityException;

/** Checks AES-EAX key formats and makes keys from them. */
public final class AesEaxKeyFactory extends KeyFactory {
    public final AesEaxKeyManager manager;

    public AesEaxKeyFactory(AesEaxKeyManager manager, Class keyFormatClass) {
        super(keyFormatClass);
        this.manager = manager;
    }

    @Override
    public void validateKeyFormat(MessageSchema keyFormat) throws GeneralSecurityException {
        KeyFormatProto format = (KeyFormatProto) keyFormat;
        // Tink's validator checks the key size first, so a bad key size fails before the IV check
        // is reached.
        Validators.validateAesKeySize(format.getKeySize());
        // An IV of 12 or 16 bytes passes; 8 or 24 throws.
        if (format.getParams().getIvSize() != 12 && format.getParams().getIvSize() != 16) {
            throw new GeneralSecurityException("invalid IV size; acceptable values have 12 or 16 bytes");
        }
    }

    @Override
    public MessageSchema parseKey(ByteString bytes) throws ParseFailure {
        return KeyFormatProto.parseFrom(bytes, Registry.EMPTY);
    }

    /** A key of random bytes, at version 0, the version validateKey accepts. */
    @Override
    public MessageSchema createKey(MessageSchema keyFormat) {
        KeyFormatProto format = (KeyFormatProto) keyFormat;
        ProtoBuilder builder = AesEaxKey.getDefaultInstance().createBuilder();
        // The builder starts around the shared default instance, so copyOnWrite is called before
        // the setters write to builder.instance.
        builder.copyOnWrite();
        AesEaxKey.setKeyValue((AesEaxKey) builder.instance, ByteString.copyFrom(Random.randBytes(format.getKeySize())));
        AesEaxKey.setParams((AesEaxKey) builder.instance, format.getParams());
        AesEaxKey.setVersion((AesEaxKey) builder.instance, 0);
        return builder.build();
    }
}

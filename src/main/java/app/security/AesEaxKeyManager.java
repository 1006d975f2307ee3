/*
 * Registers AES-EAX keys with the base manager under the type URL from getKeyType.
 * createKeyTemplate packs a key size, an IV size and an output prefix type into a format spec.
 * keyFactory hands such formats to the factory that builds keys, and parseKey turns serialized
 * bytes back into a key message. validateKey rejects a key whose version, key length or IV size is
 * out of range.
 */
package app.security;

import com.google.crypto.tink.subtle.Validators;

import java.security.GeneralSecurityException;

public final class AesEaxKeyManager extends KeyManagerBase {
  /**
   * outputPrefixType goes to the returned spec unchanged. The key size and IV size are stored in the format.
   */
  public static KeyFormatSpec createKeyTemplate(
      int keySizeInBytes, int ivSizeInBytes, int outputPrefixType) {
    // copyOnWrite comes before each direct write to a builder's instance, and is called again
    // before setParams once the params builder has been built.
    MessageBuilder formatBuilder = KeyFormatProto.newBuilder();
    formatBuilder.copyOnWrite();
    KeyFormatProto.setKeySize((KeyFormatProto) formatBuilder.instance, keySizeInBytes);
    MessageBuilder paramsBuilder = KeyFormatParamsProto.newBuilder();
    paramsBuilder.copyOnWrite();
    KeyFormatParamsProto.setIvSize((KeyFormatParamsProto) paramsBuilder.instance, ivSizeInBytes);
    KeyFormatParamsProto params = (KeyFormatParamsProto) paramsBuilder.build();
    formatBuilder.copyOnWrite();
    KeyFormatProto.setParams((KeyFormatProto) formatBuilder.instance, params);
    KeyFormatProto keyFormat = (KeyFormatProto) formatBuilder.build();
    return new KeyFormatSpec(keyFormat, outputPrefixType);
  }
  public AesEaxKeyManager() {
    super(
        /* keyTypeMarkerClass= */ AesEaxKey.class,
        new ProtoTypeRef(ProtoTypeMarker.class, 0));
  }

  @Override
  public String getKeyType() {
    return "type.googleapis.com/google.crypto.tink.AesEaxKey";
  }

  @Override
  public int getVersion() {
    return 2;
  }

  @Override
  public KeyFactory keyFactory() {
    return new AesEaxKeyFactory(this, KeyFormatProto.class);
  }

  @Override
  public void validateKey(ProtoMessage key) throws GeneralSecurityException {
    AesEaxKey aesEaxKey = (AesEaxKey) key;
    // Version must be 0, and the Tink key-size check accepts only 16- or 32-byte AES keys.
    Validators.validateVersion(aesEaxKey.getVersion(), 0);
    Validators.validateAesKeySize(aesEaxKey.getKeyValue().size());
    // IV size is limited to 12 or 16 bytes, so an 8-byte IV throws.
    if (aesEaxKey.getParams().getIvSize() != 12 && aesEaxKey.getParams().getIvSize() != 16) {
      throw new GeneralSecurityException("invalid IV size; acceptable values have 12 or 16 bytes");
    }
  }

  @Override
  public ProtoMessage parseKey(ByteString byteString)
      throws ParseFailure {
    return AesEaxKey.parseFrom(byteString, ExtensionLookup.DEFAULT);
  }
}

package app.security;

import java.security.GeneralSecurityException;

/**
 * Transforms bytes together with associated data.
 *
 */
public interface BytesTransform {
  /**
   * Transforms {@code plaintext}.
   *
   * @param plaintext the input bytes
   * @param associatedData associated data
   * @return the resulting bytes
   * @throws GeneralSecurityException if the transformation fails
   */
  byte[] transform(final byte[] plaintext, final byte[] associatedData) throws GeneralSecurityException;
}

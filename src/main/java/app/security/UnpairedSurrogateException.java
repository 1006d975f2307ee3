/*
 * Unchecked error naming the index of an unpaired surrogate and the text length.
 */
package app.security;

public final class UnpairedSurrogateException extends IllegalArgumentException {
  public UnpairedSurrogateException(int index, int length) {
    super("Unpaired surrogate at index " + index + " of " + length);
  }
}

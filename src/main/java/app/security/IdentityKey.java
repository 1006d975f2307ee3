/*
 * Pairs an object, compared by reference rather than equals, with an int code; hashCode uses the
 * identity hash so it agrees with that reference test.
 */
package app.security;

public final class IdentityKey {
  public final Object target;
  public final int code;

  public IdentityKey(Object target, int code) {
    this.target = target;
    this.code = code;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof IdentityKey)) {
      return false;
    }
    IdentityKey other = (IdentityKey) obj;
    return target == other.target && code == other.code;
  }

  @Override
  public int hashCode() {
    return System.identityHashCode(target) * 65535 + code;
  }
}

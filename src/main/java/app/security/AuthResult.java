/*
 * Immutable; user is an untyped Object that callers must cast to the type they expect.
 */
package app.security;

/** A sign-in answer that carries a pending credential instead of a user. */
public final class AuthResult {
    public final String pendingCredential;
    public final String pendingInfo;
    public final Object user;

    public AuthResult(String pendingCredential, String pendingInfo, Object user) {
        this.pendingCredential = pendingCredential;
        this.pendingInfo = pendingInfo;
        this.user = user;
    }
}

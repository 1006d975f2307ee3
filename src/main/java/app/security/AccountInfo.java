/*
 * Immutable pair of an account's local id and e-mail address.
 */
package app.security;

/** An account lookup answer. */
public final class AccountInfo {
    public final String localId;
    public final String email;

    public AccountInfo(String localId, String email) {
        this.localId = localId;
        this.email = email;
    }
}

/*
 * An immutable record of one phone-auth exchange. The constructor copies its seven arguments into
 * public final fields without checks or defaults, so nulls stay null and nothing changes
 * afterwards.
 */
package auth;

/** A phone credential as the auth service hands it back (session, code, proof and number). */
public final class AuthDetails {
    public final String sessionInfo;
    public final String smsCode;
    public final boolean hasVerificationProof;
    public final String phoneNumber;
    public final boolean autoCreate;
    public final String temporaryProof;
    public final String mfaPendingCredential;

    /**
     * Parameters follow the field order. The booleans are third and fifth, and the five strings
     * can be swapped without a compile error.
     */
    public AuthDetails(String sessionInfo, String smsCode, boolean hasVerificationProof, String phoneNumber,
                       boolean autoCreate, String temporaryProof, String mfaPendingCredential) {
        this.sessionInfo = sessionInfo;
        this.smsCode = smsCode;
        this.hasVerificationProof = hasVerificationProof;
        this.phoneNumber = phoneNumber;
        this.autoCreate = autoCreate;
        this.temporaryProof = temporaryProof;
        this.mfaPendingCredential = mfaPendingCredential;
    }
}

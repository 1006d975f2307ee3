/*
 * Immutable value holding a phone number, its credential and whether verification finished
 * automatically, with equality and hashing over all three fields.
 */
package app.phone;

import com.google.firebase.auth.PhoneAuthCredential;

public final class PhoneVerification {

    public final String phoneNumber;

    public final PhoneAuthCredential credential;

    public final boolean autoVerified;

    public PhoneVerification(String phoneNumber, PhoneAuthCredential credential, boolean autoVerified) {
        this.phoneNumber = phoneNumber;
        this.credential = credential;
        this.autoVerified = autoVerified;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != PhoneVerification.class) {
            return false;
        }
        PhoneVerification that = (PhoneVerification) obj;

        // phoneNumber and credential must be non-null, or equals and hashCode throw
        // NullPointerException.
        return autoVerified == that.autoVerified
                && phoneNumber.equals(that.phoneNumber)
                && credential.equals(that.credential);
    }

    @Override
    public int hashCode() {
        // Combines the same three fields equals compares, using the usual multiplier of 31, so
        // equal objects hash alike.
        int result = phoneNumber.hashCode();
        result = 31 * result + credential.hashCode();
        result = 31 * result + (autoVerified ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PhoneVerification{" +
                "mNumber='" + phoneNumber + '\'' +
                ", mCredential=" + credential +
                ", mIsAutoVerified=" + autoVerified +
                '}';
    }
}

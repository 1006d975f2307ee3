/*
 * Rebuilds a SignInResult from a safe parcel. It reads the object header, then each field up to
 * the recorded end: field 1 is a token string, 2 a UserInfo, and 3 a tenant name.
 */
package app.security;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import auth.UserInfo;

/** Reads what SignInResult.writeToParcel wrote. */
public final class SignInResultCreator implements Parcelable.Creator<SignInResult> {
    @Override
    public SignInResult createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        String tokenText = null;
        UserInfo userInfo = null;
        String tenantName = null;
        // Fields may arrive in any order. Each id is matched on its own, any absent field stays
        // null, and a repeated id keeps the last value.
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    tokenText = SafeParcelReader.createString(in, header);
                    break;
                case 2:
                    userInfo = SafeParcelReader.createParcelable(in, header, UserInfo.CREATOR);
                    break;
                case 3:
                    tenantName = SafeParcelReader.createString(in, header);
                    break;
                default:
                    // Unknown ids are skipped by their recorded size, so parcels with extra fields
                    // still read.
                    SafeParcelReader.skipUnknownField(in, header);
            }
        }
        // Fails unless reading stopped exactly at the object's recorded end.
        SafeParcelReader.ensureAtEnd(in, end);
        return new SignInResult(tokenText, userInfo, tenantName);
    }

    @Override
    public SignInResult[] newArray(int size) {
        return new SignInResult[size];
    }
}

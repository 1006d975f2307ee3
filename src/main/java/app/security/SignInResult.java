/*
 * Parcelable result carrying a token string, user info and a tenant name. It is written as a
 * safe-parcel object and read back through SignInResultCreator.
 */
package app.security;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SignInResult extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {

    public static final Parcelable.Creator<SignInResult> CREATOR =
            new SignInResultCreator();

    public final String tokenText;
    public final auth.UserInfo userInfo;
    public final String tenantName;

    public SignInResult(String tokenText,
                        auth.UserInfo userInfo,
                        String tenantName) {
        this.tokenText = tokenText;
        this.userInfo = userInfo;
        this.tenantName = tenantName;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Fields 1 to 3 sit inside one object header that finishObjectHeader closes with its size;
        // because of the false flag, a null field is omitted instead of written.
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, this.tokenText, false);
        SafeParcelWriter.writeParcelable(dest, 2, this.userInfo, flags, false);
        SafeParcelWriter.writeString(dest, 3, this.tenantName, false);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }
}

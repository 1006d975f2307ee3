package app.security;

import android.os.Parcel;
import android.os.Parcelable;

public final class SignInResult extends parceling.AbstractParcelable {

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
        int headerStart = common.ParcelWriter.beginHeader(dest, 20293);
        common.ParcelWriter.writeString(dest, 1, this.tokenText, false);
        common.ParcelWriter.writeParcelable(dest, 2, this.userInfo, flags, false);
        common.ParcelWriter.writeString(dest, 3, this.tenantName, false);
        common.ParcelWriter.finishHeader(dest, headerStart);
    }
}

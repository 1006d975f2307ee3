/*
 * Wraps a profile's JSON string so it can travel in a Parcel. writeToParcel writes only json and
 * CREATOR rebuilds from a single readString, so a null json comes back as null.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

/** A user's profile carried across processes: its JSON text. */
public final class UserInfo implements Parcelable {
    public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            // Must read in the same order writeToParcel writes; any added field goes into both at
            // the same position.
            return new UserInfo(in.readString());
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    public final String json;

    public UserInfo(String json) {
        this.json = json;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(json);
    }
}

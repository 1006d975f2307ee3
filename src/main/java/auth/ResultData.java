/*
 * Wraps a JSON string so it can travel in a Parcel. writeToParcel writes that one string and
 * CREATOR reads it back, so a null json comes back as null.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

/** A sign-in result carried across processes: its JSON text. */
public final class ResultData implements Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them; any added field must go into both at
     * the same position.
     */
    public static final Parcelable.Creator<ResultData> CREATOR = new Parcelable.Creator<ResultData>() {
        @Override
        public ResultData createFromParcel(Parcel in) {
            return new ResultData(in.readString());
        }

        @Override
        public ResultData[] newArray(int size) {
            return new ResultData[size];
        }
    };

    public final String json;

    public ResultData(String json) {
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

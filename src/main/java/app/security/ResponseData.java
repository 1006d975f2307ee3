/*
 * A Parcelable carrying one JSON string. writeToParcel writes only that string and CREATOR reads
 * exactly one string back, so the two must stay in step.
 */
package app.security;

import android.os.Parcel;
import android.os.Parcelable;

/** The payload of a ResponseWrapper: a JSON text. */
public final class ResponseData implements Parcelable {
    public static final Parcelable.Creator<ResponseData> CREATOR = new Parcelable.Creator<ResponseData>() {
        @Override
        public ResponseData createFromParcel(Parcel in) {
            return new ResponseData(in.readString());
        }

        @Override
        public ResponseData[] newArray(int size) {
            return new ResponseData[size];
        }
    };

    public final String json;

    public ResponseData(String json) {
        this.json = json;
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so the content flags are zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(json);
    }
}

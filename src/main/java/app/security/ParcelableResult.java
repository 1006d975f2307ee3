package app.security;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelWriter;
import parcelable.AbstractParcelable;
import auth.ResultData;

public final class ParcelableResult extends AbstractParcelable {

    public static final Parcelable.Creator<ParcelableResult> CREATOR = new ParcelableResultCreator();
    public final ResultData value;

    public ParcelableResult(ResultData value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // finishObjectHeader closes the header opened here using the returned position. Every
        // field write must sit between these two calls.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeParcelable(dest, 1, this.value, flags, false);
        ParcelWriter.finishObjectHeader(dest, beginObjectHeader);
    }
}

/*
 * Carries a ResultData through a Parcel as a safe-parcelable object stored as field 1, and CREATOR
 * is what Android uses to read instances back.
 */
package app.security;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import auth.ResultData;

public final class ParcelableResult extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ParcelableResult> CREATOR = new ParcelableResultCreator();
    public final ResultData value;

    public ParcelableResult(ResultData value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The header start is kept so finishObjectHeader can record the object's size after the
        // field; a null value writes no field.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, this.value, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, beginObjectHeader);
    }
}

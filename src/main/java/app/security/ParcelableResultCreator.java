/*
 * Rebuilds a ParcelableResult from a safe-parcel object. It reads the object header, then walks
 * the fields up to the recorded end, keeping field 1 as a ResultData and skipping all others.
 */
package app.security;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import auth.ResultData;

/** Reads what ParcelableResult.writeToParcel wrote. */
public final class ParcelableResultCreator implements Parcelable.Creator<ParcelableResult> {
    @Override
    public ParcelableResult createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        ResultData value = null;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            // Only field 1 is known. A repeated field 1 overwrites the earlier value, and a
            // missing one leaves the result holding null.
            if (SafeParcelReader.getFieldId(header) == 1) {
                value = SafeParcelReader.createParcelable(in, header, ResultData.CREATOR);
            } else {
                SafeParcelReader.skipUnknownField(in, header);
            }
        }
        // Fails unless reading stopped exactly at the object's recorded end.
        SafeParcelReader.ensureAtEnd(in, end);
        return new ParcelableResult(value);
    }

    @Override
    public ParcelableResult[] newArray(int size) {
        return new ParcelableResult[size];
    }
}

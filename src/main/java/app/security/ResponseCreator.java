/*
 * Rebuilds a ResponseWrapper from a safe-parcel object by reading its field headers and keeping
 * only field 2 as ResponseData.
 */
package app.security;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResponseCreator implements Parcelable.Creator<ResponseWrapper> {

    @Override
    public final ResponseWrapper createFromParcel(Parcel in) {
        int headerEnd = SafeParcelReader.validateObjectHeader(in);

        ResponseData responseData = null;

        while (in.dataPosition() < headerEnd) {
            int field = in.readInt();
            // The char cast keeps the low 16 bits of the header as the field id, e.g. 0x00080002
            // gives id 2.
            int fieldId = (char) field;
            if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(in, field);
            }
            else {
                // A missing field 2 leaves responseData null; if it repeats, the last one wins.
                responseData = SafeParcelReader.createParcelable(in, field, ResponseData.CREATOR);
            }
        }

        // Fails if reading did not stop exactly at the header end.
        SafeParcelReader.ensureAtEnd(in, headerEnd);

        return new ResponseWrapper(responseData);
    }

    @Override
    public final ResponseWrapper[] newArray(int size) {
        return new ResponseWrapper[size];
    }
}

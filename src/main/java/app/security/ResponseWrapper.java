/*
 * A safe-parcelable wrapper that writes its ResponseData as field 2 inside an object header, so a
 * reader can skip fields it does not know.
 */
package app.security;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A safe-parcelled ResponseData (field 2), read by ResponseCreator. */
public final class ResponseWrapper extends AbstractSafeParcelable {
    public static final ResponseCreator CREATOR = new ResponseCreator();
    public final ResponseData data;

    public ResponseWrapper(ResponseData data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // Field id 2 must match what ResponseCreator reads. Passing false for writeNull means a
        // null data writes no field at all.
        SafeParcelWriter.writeParcelable(dest, 2, data, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}

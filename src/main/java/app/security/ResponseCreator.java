package app.security;

import android.os.Parcel;
import android.os.Parcelable;

import parceling.ParcelUtil;

public final class ResponseCreator implements Parcelable.Creator<ResponseWrapper> {

    @Override
    public final ResponseWrapper createFromParcel(Parcel in) {
        int headerEnd = ParcelUtil.readHeader(in);

        ResponseData responseData = null;

        while (in.dataPosition() < headerEnd) {
            int field = in.readInt();
            int fieldId = (char) field;
            if (fieldId != 2) {
                ParcelUtil.skipUnknownField(in, field);
            }
            else {
                responseData = ParcelUtil.readParcelable(in, field, ResponseData.CREATOR);
            }
        }

        ParcelUtil.finishHeader(in, headerEnd);

        return new ResponseWrapper(responseData);
    }

    @Override
    public final ResponseWrapper[] newArray(int size) {
        return new ResponseWrapper[size];
    }
}

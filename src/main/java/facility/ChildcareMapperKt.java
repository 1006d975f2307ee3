/*
 * Copies a ChildcareRecord's eleven properties, via its getters, into a new ChildcareSimpleData.
 */
package facility;

import app.childcare.ChildcareSimpleData;

import kotlin.jvm.internal.Intrinsics;

public final class ChildcareMapperKt {
    public static final ChildcareSimpleData toChildcareSimpleData(ChildcareRecord childcareRecord) {
        Intrinsics.checkNotNullParameter(childcareRecord, "<this>");
        // Neighbouring arguments share types (name/type, latitude/longitude,
        // city/township/street), so a reordering here still compiles but swaps values.
        return new ChildcareSimpleData(childcareRecord.getChildcareId(), childcareRecord.getIndex(), childcareRecord.getName(), childcareRecord.getType(), childcareRecord.getQuasiPublic(), childcareRecord.getLatitude(), childcareRecord.getLongitude(), childcareRecord.getCity(), childcareRecord.getTownship(), childcareRecord.getStreet(), childcareRecord.isActive());
    }
}

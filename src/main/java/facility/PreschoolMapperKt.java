/*
 * Copies a PreschoolRecord's twelve properties, via its getters, into a new PreschoolSimple.
 */
package facility;

import app.data.mapper.PreschoolSimple;

import kotlin.jvm.internal.Intrinsics;

public final class PreschoolMapperKt {
    public static final PreschoolSimple toPreschoolSimpleData(PreschoolRecord preschoolRecord) {
        Intrinsics.checkNotNullParameter(preschoolRecord, "<this>");
        // Positional arguments with hasPenaltyRecord just before isActive; adjacent booleans and
        // Strings share types, so a reordering still compiles but swaps values.
        return new PreschoolSimple(preschoolRecord.getPreschoolId(), preschoolRecord.getIndex(), preschoolRecord.getName(), preschoolRecord.getType(), preschoolRecord.getQuasiPublic(), preschoolRecord.getLatitude(), preschoolRecord.getLongitude(), preschoolRecord.getCity(), preschoolRecord.getTownship(), preschoolRecord.getStreet(), preschoolRecord.getHasPenaltyRecord(), preschoolRecord.isActive());
    }
}

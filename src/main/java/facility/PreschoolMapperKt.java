package facility;

import app.data.mapper.PreschoolSimple;

import rj.i_2;

public final class PreschoolMapperKt {
    /**
     * Arguments must follow PreschoolSimple's constructor order. hasPenaltyRecord and isActive are
     * both booleans, so swapping them would still compile.
     */
    public static final PreschoolSimple toPreschoolSimpleData(PreschoolRecord preschoolRecord) {
        i_2.g(preschoolRecord, "<this>");
        return new PreschoolSimple(preschoolRecord.getPreschoolId(), preschoolRecord.getIndex(), preschoolRecord.getName(), preschoolRecord.getType(), preschoolRecord.getQuasiPublic(), preschoolRecord.getLatitude(), preschoolRecord.getLongitude(), preschoolRecord.getCity(), preschoolRecord.getTownship(), preschoolRecord.getStreet(), preschoolRecord.getHasPenaltyRecord(), preschoolRecord.isActive());
    }
}

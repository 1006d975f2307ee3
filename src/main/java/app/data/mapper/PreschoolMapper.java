package app.data.mapper;

import app.core.extension.JsonUtils;

import com.rentadex.kidsmap.mvvm.model.data.info.Address;
import com.rentadex.kidsmap.mvvm.model.data.info.Building;
import com.rentadex.kidsmap.mvvm.model.data.info.Location;
import com.rentadex.kidsmap.mvvm.model.data.preschool.GetPreschoolPenaltyAttributesResBody;
import com.rentadex.kidsmap.mvvm.model.data.preschool.PenaltyData;
import com.rentadex.kidsmap.mvvm.model.data.preschool.PreschoolAttributes;
import com.rentadex.kidsmap.mvvm.model.data.preschool.PreschoolData;

import eh.g0_2;
import eh.s_2;

import ej.n_2;
import ej.t_2;

import java.util.ArrayList;
import java.util.List;

public final class PreschoolMapper {

    /**
     * Maps raw preschool attributes into PreschoolData. Both list fields fall back to t_2.A rather
     * than null.
     */
    public static final PreschoolData toPreschoolData(PreschoolAttributes attributes) {
        // QuasiPublic is built only when start and end are both nonzero. For example, start 0 with
        // end 5 gives null.
        PreschoolData.QuasiPublic quasiPublic = attributes.getQuasiPublicStart() != 0 && attributes.getQuasiPublicEnd() != 0
                ? new PreschoolData.QuasiPublic(attributes.getQuasiPublicStart(), attributes.getQuasiPublicEnd())
                : null;
        Address address = new Address(attributes.getCity(), attributes.getTownship(), attributes.getStreet());
        Location location = new Location(attributes.getLatitude(), attributes.getLongitude());
        Building building = new Building(attributes.getTotalArea(), attributes.getIndoorArea(),
                attributes.getOutdoorArea());
        boolean studyAllowance = attributes.getStudyAllowance();
        Integer gradeSchoolAfterSchool = attributes.getGradeSchoolAfterSchool();
        String schoolBus = attributes.getSchoolBus();
        List schoolBusList;
        try {
            // schoolBus is expected to hold a JSON array of SchoolBusInfo objects.
            s_2 jsonAdapter = JsonUtils.moshi.b(g0_2.e(List.class, PreschoolData.ExtraInfo.SchoolBusInfo.class));
            schoolBusList = (List) jsonAdapter.b(schoolBus);
        } catch (Exception e) {
            // Unparsable school bus JSON is treated as no school buses
            schoolBusList = t_2.A;
        }
        // A JSON null parses to null and is mapped to t_2.A, the same value used when parsing
        // fails.
        List schoolBuses = schoolBusList == null ? t_2.A : schoolBusList;
        PreschoolData.ExtraInfo extraInfo = new PreschoolData.ExtraInfo(studyAllowance, gradeSchoolAfterSchool,
                schoolBuses);
        // This stays null when there are no penalties or no penalty data, and becomes t_2.A
        // further down.
        List<PenaltyData> penaltyList = null;
        GetPreschoolPenaltyAttributesResBody preschoolPenalties = attributes.getPreschoolPenalties();
        if (preschoolPenalties != null) {
            Iterable<GetPreschoolPenaltyAttributesResBody.Data> data = preschoolPenalties.getData();
            if (data != null) {
                penaltyList = new ArrayList<>(n_2.E(data, 10));
                // Penalties keep the order of the response data.
                for (GetPreschoolPenaltyAttributesResBody.Data penalty : data) {
                    penaltyList.add(PenaltyMapper.toPenaltyData(penalty.getAttributes()));
                }
            }
        }
        List penalties = penaltyList == null ? t_2.A : penaltyList;
        return new PreschoolData(attributes.getId(), attributes.getName(), attributes.getType(), quasiPublic,
                attributes.getCreatedId(), attributes.getCreatedAt(), attributes.getLicenseId(),
                attributes.getPrinciple(), address, location, building, attributes.getPhone(), attributes.getLink(),
                attributes.getStudents(), extraInfo, penalties);
    }
}

/*
 * Converts one preschool's flat attribute record into the nested PreschoolData model, grouping
 * fields into address, location, building, quasi-public period and extra info objects. The school
 * bus field arrives as a JSON string and is parsed with the shared Moshi instance into a list of
 * school bus entries. Each embedded penalty record is passed to PenaltyMapper. Other fields go
 * straight into the PreschoolData constructor.
 */
package app.data.mapper;

import app.core.extension.JsonUtils;

import com.rentadex.kidsmap.mvvm.model.data.info.Address;
import com.rentadex.kidsmap.mvvm.model.data.info.Building;
import com.rentadex.kidsmap.mvvm.model.data.info.Location;
import com.rentadex.kidsmap.mvvm.model.data.preschool.GetPreschoolPenaltyAttributesResBody;
import com.rentadex.kidsmap.mvvm.model.data.preschool.PenaltyData;
import com.rentadex.kidsmap.mvvm.model.data.preschool.PreschoolAttributes;
import com.rentadex.kidsmap.mvvm.model.data.preschool.PreschoolData;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class PreschoolMapper {

    /**
     * Maps raw preschool attributes into PreschoolData. Both list fields fall back to an empty list rather
     * than null.
     */
    public static final PreschoolData toPreschoolData(PreschoolAttributes attributes) {
        // The quasi-public period exists only when both bounds are nonzero; for example, start 5
        // with end 0 gives null, as does start 0 with end 7.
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
            // The adapter is built on every call for the generic type List of SchoolBusInfo, which
            // Moshi needs in order to know the element class when parsing.
            JsonAdapter jsonAdapter = JsonUtils.moshi.adapter(Types.newParameterizedType(List.class, PreschoolData.ExtraInfo.SchoolBusInfo.class));
            // Any exception thrown by parsing is caught below, so a malformed string cannot stop
            // the rest of the mapping.
            schoolBusList = (List) jsonAdapter.fromJson(schoolBus);
        } catch (Exception e) {
            // Unparsable school bus JSON is treated as no school buses
            schoolBusList = CollectionsKt.emptyList();
        }
        // A JSON null parses to null and is mapped to an empty list, the same value used when parsing
        // fails.
        List schoolBuses = schoolBusList == null ? CollectionsKt.emptyList() : schoolBusList;
        PreschoolData.ExtraInfo extraInfo = new PreschoolData.ExtraInfo(studyAllowance, gradeSchoolAfterSchool,
                schoolBuses);
        // This stays null when there are no penalties or no penalty data, and becomes an empty list
        // further down.
        List<PenaltyData> penaltyList = null;
        GetPreschoolPenaltyAttributesResBody preschoolPenalties = attributes.getPreschoolPenalties();
        if (preschoolPenalties != null) {
            Iterable<GetPreschoolPenaltyAttributesResBody.Data> data = preschoolPenalties.getData();
            if (data != null) {
                // The list is presized to the size of data when data is a Collection, and to 10
                // otherwise.
                penaltyList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
                for (GetPreschoolPenaltyAttributesResBody.Data penalty : data) {
                    // Each entry's attributes object is handed to PenaltyMapper as is, so the
                    // order of penalties follows the order in data.
                    penaltyList.add(PenaltyMapper.toPenaltyData(penalty.getAttributes()));
                }
            }
        }
        // Both a missing response body and a missing data list end up here as an empty list.
        List penalties = penaltyList == null ? CollectionsKt.emptyList() : penaltyList;
        // Arguments are positional, so this order must match the PreschoolData constructor;
        // swapping two fields of the same type would compile without error.
        return new PreschoolData(attributes.getId(), attributes.getName(), attributes.getType(), quasiPublic,
                attributes.getCreatedId(), attributes.getCreatedAt(), attributes.getLicenseId(),
                attributes.getPrinciple(), address, location, building, attributes.getPhone(), attributes.getLink(),
                attributes.getStudents(), extraInfo, penalties);
    }
}

/*
 * Copies one preschool penalty's date, id, law, rule, principle and detail from its attributes
 * into a new PenaltyData, in that argument order.
 */
package app.data.mapper;

import com.rentadex.kidsmap.mvvm.model.data.preschool.PenaltyData;
import com.rentadex.kidsmap.mvvm.model.data.preschool.PreschoolPenaltyAttributes;

public final class PenaltyMapper {

    public static final PenaltyData toPenaltyData(PreschoolPenaltyAttributes attributes) {
        return new PenaltyData(attributes.getDate(), attributes.getId(), attributes.getLaw(), attributes.getRule(),
                attributes.getPrinciple(), attributes.getDetail());
    }
}

/*
 * Holds the view for a preschool penalty row. It lazily injects ChildcareRegulations and resolves
 * two law-name strings when it is built.
 */
package app.preschool.holder

import android.view.ViewGroup
import app.ui.base.BaseBindingViewHolder
import childcare.ChildcareRegulations
import com.rentadex.kidsmap.R
import com.rentadex.kidsmap.databinding.HolderPreschoolPenaltyBinding
import org.koin.core.component.inject
import util.LayoutInflaterUtils

class PreschoolPenaltyHolder(group: ViewGroup): BaseBindingViewHolder<HolderPreschoolPenaltyBinding>(HolderPreschoolPenaltyBinding.inflate(LayoutInflaterUtils.from(group), group, false)) {

    /**
     * This is a Koin Lazy, so ChildcareRegulations is only looked up on the first access to
     * .value.
     */
    val regulationsDelegate = inject<ChildcareRegulations>()

    /**
     * Both strings are read eagerly during construction. The !! throws a NullPointerException if
     * coreActivity is null at that point.
     */
    val earlyChildhoodLawName: String =
        coreActivity!!.getString(R.string.penalty_law_name_early_childhood_education_and_care_act)
    val preschoolEducatorLawName: String =
        coreActivity!!.getString(R.string.penalty_law_name_the_statute_for_preschool_educators)
}

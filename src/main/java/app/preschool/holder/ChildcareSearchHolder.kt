package app.preschool.holder

import android.view.ViewGroup
import app.preschool.list.PenaltyListener
import app.ui.base.BaseBindingFragment
import com.rentadex.kidsmap.databinding.HolderChildcareSearchItemBinding
import util.LayoutInflaterUtils

/**
 * Uses PenaltyListener rather than a search-specific listener; the inflated view stays detached
 * from group.
 */
class ChildcareSearchHolder(group: ViewGroup, val childcareSearchListener: PenaltyListener):
    BaseBindingFragment<HolderChildcareSearchItemBinding>(HolderChildcareSearchItemBinding.inflate(LayoutInflaterUtils.from(group), group, false))

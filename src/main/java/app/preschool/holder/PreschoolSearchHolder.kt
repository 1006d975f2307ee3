package app.preschool.holder

import android.view.ViewGroup
import app.preschool.list.PenaltyListener
import app.ui.base.BaseBindingFragment
import com.rentadex.kidsmap.databinding.HolderPreschoolSearchItemBinding
import util.LayoutInflaterUtils

/**
 * Takes PenaltyListener, like ChildcareSearchHolder; the view is inflated without attaching it to
 * group.
 */
class PreschoolSearchHolder(group: ViewGroup, val preschoolSearchListener: PenaltyListener):
    BaseBindingFragment<HolderPreschoolSearchItemBinding>(HolderPreschoolSearchItemBinding.inflate(LayoutInflaterUtils.from(group), group, false))

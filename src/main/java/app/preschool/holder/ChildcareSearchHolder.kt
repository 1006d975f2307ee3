package app.preschool.holder

import android.view.ViewGroup
import app.preschool.list.SearchResultListener
import app.ui.base.BaseBindingViewHolder
import com.rentadex.kidsmap.databinding.HolderChildcareSearchItemBinding
import util.LayoutInflaterUtils

/**
 * Reports its row click to a SearchResultListener; the inflated view stays detached from group.
 */
class ChildcareSearchHolder(group: ViewGroup, val childcareSearchListener: SearchResultListener):
    BaseBindingViewHolder<HolderChildcareSearchItemBinding>(HolderChildcareSearchItemBinding.inflate(LayoutInflaterUtils.from(group), group, false))

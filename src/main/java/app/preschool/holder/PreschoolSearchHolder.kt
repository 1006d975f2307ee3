package app.preschool.holder

import android.view.ViewGroup
import app.preschool.list.SearchResultListener
import app.ui.base.BaseBindingViewHolder
import com.rentadex.kidsmap.databinding.HolderPreschoolSearchItemBinding
import util.LayoutInflaterUtils

/**
 * Takes SearchResultListener, like ChildcareSearchHolder; the view is inflated without attaching
 * it to group.
 */
class PreschoolSearchHolder(group: ViewGroup, val preschoolSearchListener: SearchResultListener):
    BaseBindingViewHolder<HolderPreschoolSearchItemBinding>(HolderPreschoolSearchItemBinding.inflate(LayoutInflaterUtils.from(group), group, false))

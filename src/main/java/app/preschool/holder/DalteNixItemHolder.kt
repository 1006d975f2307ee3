/*
 * Holds the view for a DalteNix item row. It is inflated with group as parent but not attached to
 * it, and the DalteNixListener is exposed as a property.
 */
package app.preschool.holder

import android.view.ViewGroup
import app.preschool.list.DalteNixListener
import app.ui.base.BaseBindingViewHolder
import com.rentadex.kidsmap.databinding.HolderDalteNixItemBinding
import util.LayoutInflaterUtils

class DalteNixItemHolder(group: ViewGroup, val dalteNixListener: DalteNixListener):
    BaseBindingViewHolder<HolderDalteNixItemBinding>(HolderDalteNixItemBinding.inflate(LayoutInflaterUtils.from(group), group, false)) {
}

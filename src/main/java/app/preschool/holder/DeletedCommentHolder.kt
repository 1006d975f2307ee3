/*
 * Holds the view for a deleted comment row. It takes no listener, and the view is inflated against
 * group without being attached.
 */
package app.preschool.holder

import android.view.ViewGroup
import app.ui.base.BaseBindingViewHolder
import com.rentadex.kidsmap.databinding.HolderDeletedCommentItemBinding
import util.LayoutInflaterUtils

class DeletedCommentHolder(group: ViewGroup):
    BaseBindingViewHolder<HolderDeletedCommentItemBinding>(HolderDeletedCommentItemBinding.inflate(LayoutInflaterUtils.from(group), group, false))

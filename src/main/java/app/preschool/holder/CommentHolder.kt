/*
 * Holds the view for a comment row. The view is inflated against group but not attached to it, and
 * the DalteNixCommentListener is kept as a public property.
 */
package app.preschool.holder

import android.view.ViewGroup
import app.preschool.list.DalteNixCommentListener
import app.ui.base.BaseBindingViewHolder
import com.rentadex.kidsmap.databinding.HolderCommentItemBinding
import util.LayoutInflaterUtils

class CommentHolder(group: ViewGroup, val commentListener: DalteNixCommentListener):
    BaseBindingViewHolder<HolderCommentItemBinding>(HolderCommentItemBinding.inflate(LayoutInflaterUtils.from(group), group, false)) {
}

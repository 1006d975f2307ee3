/*
 * Holds the view for a childcare note row. The view gets group's layout params but is not attached
 * to it, and the ChildcareNoteListener is kept as a public property.
 */
package app.preschool.holder

import android.view.ViewGroup
import app.preschool.list.ChildcareNoteListener
import app.ui.base.BaseBindingViewHolder
import com.rentadex.kidsmap.databinding.HolderChildcareNoteBinding
import util.LayoutInflaterUtils

class ChildcareNoteHolder(group: ViewGroup, val noteListener: ChildcareNoteListener):
    BaseBindingViewHolder<HolderChildcareNoteBinding>(HolderChildcareNoteBinding.inflate(LayoutInflaterUtils.from(group), group, false)) {
}

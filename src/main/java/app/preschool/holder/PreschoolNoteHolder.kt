/*
 * Holds the view for a preschool note row. The view is inflated with group's layout params without
 * being attached, and the PreschoolNoteListener is kept as a public property.
 */
package app.preschool.holder

import android.view.ViewGroup
import app.preschool.list.PreschoolNoteListener
import app.ui.base.BaseBindingViewHolder
import com.rentadex.kidsmap.databinding.HolderPreschoolNoteBinding
import util.LayoutInflaterUtils

class PreschoolNoteHolder(group: ViewGroup, val preschoolNoteListener: PreschoolNoteListener):
    BaseBindingViewHolder<HolderPreschoolNoteBinding>(HolderPreschoolNoteBinding.inflate(LayoutInflaterUtils.from(group), group, false))

/*
 * Bottom sheet that offers three actions on a note: share as image, share as text, and delete. The
 * owner sets the nullable callbacks before showing it. Each row runs its callback if one is set,
 * then dismisses the sheet. An unset callback therefore only closes the sheet.
 */
package dialogs

import app.ui.base.ViewBindingBottomSheet
import com.rentadex.kidsmap.databinding.DialogNoteActionBinding

class NoteActionDialog : ViewBindingBottomSheet<DialogNoteActionBinding>() {
    var onShareImageClick: (() -> Unit)? = null
    var onShareTextClick: (() -> Unit)? = null
    var onDeleteClick: (() -> Unit)? = null

    override fun setUpViews() {
    }

    override fun initCallbacks() {
        binding.llShareNoteImage.setDialogClickDebounced {
            onShareImageClick?.invoke()
            dismissDialog()
        }
        binding.llShareNoteText.setDialogClickDebounced {
            onShareTextClick?.invoke()
            dismissDialog()
        }

        binding.llDelete.setDialogClickDebounced {
            onDeleteClick?.invoke()
            dismissDialog()
        }
    }

    override fun getWidthMode(): Int {
        return 2
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun configureViews() {

    }

    override fun initViews() {

    }

    override fun initObservers() {
    }

    override fun onDismiss() {
    }
}

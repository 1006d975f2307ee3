package dialogs

import app.ui.base.ViewBindingBottomSheet
import com.rentadex.kidsmap.databinding.DialogNoteActionBinding

/**
 * Share-as-image, share-as-text and delete actions. The callbacks are optional and are set by the
 * caller.
 */
class NoteActionDialog : ViewBindingBottomSheet<DialogNoteActionBinding>() {
    var onShareImageClick: (() -> Unit)? = null
    var onShareTextClick: (() -> Unit)? = null
    var onDeleteClick: (() -> Unit)? = null

    override fun setUpViews() {
    }

    override fun setupClickListeners() {
        binding.llShareNoteImage.setDialogClickDebounced {
            // A null callback is skipped. The sheet closes after any action, so one tap runs at
            // most one action.
            onShareImageClick?.invoke()
            dismiss()
        }
        binding.llShareNoteText.setDialogClickDebounced {
            onShareTextClick?.invoke()
            dismiss()
        }

        binding.llDelete.setDialogClickDebounced {
            onDeleteClick?.invoke()
            dismiss()
        }
    }

    override fun getWidthMode(): Int {
        return 2
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun setupMapView() {

    }

    override fun initDialogs() {

    }

    override fun initViewModelObserver() {
    }

    override fun onDismiss() {
    }
}

/*
 * As an OnShowListener, it reruns CoreDialog.setUpViews each time the dialog's window appears, so
 * the views refresh on every show, not only the first.
 */
package app.base

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * Runs the dialog's per-show hook each time its window is shown.
 */
class CoreDialogShowListener(
    private val coreDialog: CoreDialog<*>,
    private val dialog: AlertDialog
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        coreDialog.setUpViews()
    }
}

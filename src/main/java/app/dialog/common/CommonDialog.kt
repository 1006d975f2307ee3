/*
 * Shows a bottom-sheet dialog with a title, a content text and up to two buttons. Callers store
 * texts through the companion setters (from resource IDs or strings) or the instance setTexts, and
 * these fill private fields. updateViews later copies the fields into the bound views and hides
 * each view whose text is missing. The fields are read only there, so values set after it has run
 * appear only after refreshViews or updateViews runs again.
 */
package app.dialog.common

import android.view.View
import androidx.core.content.ContextCompat
import app.ui.base.ViewBindingBottomSheet
import com.rentadex.kidsmap.R
import com.rentadex.kidsmap.component.application.KidsMapApplication
import com.rentadex.kidsmap.databinding.DialogCommonBinding

class CommonDialog : ViewBindingBottomSheet<DialogCommonBinding>() {

    companion object {
        /**
         * A null text hides its view ([View.GONE]).
         **/
        fun setTextRes(
            dialog: CommonDialog,
            rTitle: Int?,
            rContent: Int?,
            rPositiveText: Int?,
            rNegativeText: Int?,
            fillVertical: Boolean,
            warning: Boolean = false,
            textAlignment: Int = View.TEXT_ALIGNMENT_CENTER
        ) {
            // Each resource ID is resolved through the application object. A null ID stores null,
            // which updateViews turns into a hidden view.
            dialog.title = rTitle?.let { KidsMapApplication.getApp().getString(it) }
            dialog.content = rContent?.let { KidsMapApplication.getApp().getString(it) }
            dialog.positiveText = rPositiveText?.let { KidsMapApplication.getApp().getString(it) }
            dialog.negativeText = rNegativeText?.let { KidsMapApplication.getApp().getString(it) }
            // The warning flag only changes which background the positive button gets in
            // updateViews.
            dialog.warning = warning
            dialog.textAlignment = textAlignment
        }

        /**
         * A null or empty text hides its view ([View.GONE]).
         **/
        fun setTexts(
            dialog: CommonDialog,
            title: String?,
            content: String?,
            positiveText: String?,
            negativeText: String?,
            fillVertical: Boolean,
            warning: Boolean = false,
            textAlignment: Int = View.TEXT_ALIGNMENT_CENTER
        ) {
            // Strings are stored as given. An empty string is kept here and is treated as hidden
            // only later, by the isNullOrEmpty checks in updateViews.
            dialog.title = title
            dialog.content = content
            dialog.positiveText = positiveText
            dialog.negativeText = negativeText
            dialog.warning = warning
            dialog.textAlignment = textAlignment
        }
    }

    /**
     * Instance form of the companion setTexts, without the unused fillVertical.
     */
    fun setTexts(
        title: String?,
        subtitle: String?,
        positive: String?,
        negative: String?,
        warning: Boolean = false,
        textAlignment: Int = View.TEXT_ALIGNMENT_CENTER
    ) = setTexts(this, title, subtitle, positive, negative, false, warning, textAlignment)

    /**
     * These six fields are the dialog's whole display state: the setters write them and
     * updateViews reads them.
     */
    private var title: String? = null
    private var content: String? = null
    private var positiveText: String? = null
    private var negativeText: String? = null
    private var warning : Boolean = false
    /**
     * Applied only to the content text, never to the title or the buttons.
     */
    private var textAlignment: Int = View.TEXT_ALIGNMENT_CENTER

    /**
     * Each view's visibility follows from whether its text is non-empty. For example, title "Hi",
     * content "", positive "OK" and negative null show only the title and the positive button, and
     * the spacer stays hidden.
     */
    override fun updateViews() {
        val titleVisibility = !title.isNullOrEmpty()
        val contentVisibility = !content.isNullOrEmpty()
        val positiveTextVisibility = !positiveText.isNullOrEmpty()
        val negativeTextVisibility = !negativeText.isNullOrEmpty()
        binding.apply {
            tvTitle.visibility = if (titleVisibility) View.VISIBLE else View.GONE
            tvContent.visibility = if (contentVisibility) View.VISIBLE else View.GONE
            btnPositive.visibility = if (positiveTextVisibility) View.VISIBLE else View.GONE
            btnNegative.visibility = if (negativeTextVisibility) View.VISIBLE else View.GONE
            // The spacer is only needed between two visible buttons
            vSpacer.visibility = if (positiveTextVisibility && negativeTextVisibility) View.VISIBLE else View.GONE
            tvTitle.text = title
            tvContent.text = content
            tvContent.textAlignment = textAlignment
            btnPositive.text = positiveText
            btnNegative.text = negativeText
            // The drawable is fetched again on every update, so changing warning and refreshing
            // swaps the button background.
            btnPositive.background =
                ContextCompat.getDrawable(KidsMapApplication.getApp(), if (warning) R.drawable.background_button_positive_warning else R.drawable.background_button_positive)
        }
    }

    /**
     * Refreshing just re-applies the stored fields, so calling it after a setter shows the new
     * values.
     */
    override fun refreshViews() {
        updateViews()
    }

    override fun bindClickListeners() {
        binding.apply {
            // Clicks go through the safe click listener to the inherited positive and negative
            // callbacks.
            btnPositive.setOnSafeClickListener { callOnPositive() }
            btnNegative.setOnSafeClickListener { callOnNegative() }
        }
    }

    override fun lockDismiss() {
        // Setting isCancelable to false stops back-press and outside-touch dismissal, so the sheet
        // stays until it is dismissed by code.
        isCancelable = false
    }

    override fun observeViewModel() {

    }

    override fun onDismiss() {

    }

    override fun getWidthMode(): Int {
        // Returns width mode 2, the same value LoadingDialog returns.
        return 2
    }

    override fun isFullScreen(): Boolean {
        return false
    }
}

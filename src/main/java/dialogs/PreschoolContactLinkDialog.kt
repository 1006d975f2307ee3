/*
 * A bottom sheet built in code as one centred TextView. newInstance shows a sheet and records it
 * as current, setLinkItem stores the item on that sheet, and onCreateView reads the item when the
 * view is built. onDestroy clears the record only if it still points at this sheet. A tap acts
 * only when the item has a non-empty link, and it always dismisses the sheet.
 */
package dialogs

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rentadex.core.mvvm.view.chrome.ChromeCustomTabActivity

/**
 * A sheet with one contact link of a preschool: tapping it dials the number (PHONE) or opens the
 * web page (WEB), then the sheet closes.
 */
class PreschoolContactLinkDialog : BottomSheetDialogFragment() {

    /**
     * link is optional; without one, tapping the row only closes the sheet.
     */
    class LinkItem(val title: String, val type: Type, val link: String? = null) {
        enum class Type { PHONE, WEB }
    }

    /**
     * Held only in this field, not in the arguments, so a sheet recreated by the fragment manager
     * starts with null.
     */
    var item: LinkItem? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // 24 dp converted to pixels, which gives 72 px at a density of 3.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics).toInt()
        return TextView(requireContext()).apply {
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            // Read once when the view is created, so a later setLinkItem doesn't change the text
            // shown.
            text = item?.title
            setOnClickListener {
                // Read again at tap time, so the tap uses the item present then.
                val linkItem = item
                val link = linkItem?.link
                if (linkItem != null && !link.isNullOrEmpty()) {
                    // The dialer with the number filled in, or the app's in-app browser on the page
                    startActivity(
                        when (linkItem.type) {
                            // ACTION_DIAL opens the dialer with the number filled in; the user
                            // still places the call.
                            LinkItem.Type.PHONE -> Intent(Intent.ACTION_DIAL, Uri.parse("tel:$link"))
                            // The page URL is passed under the extra key intent_url.
                            LinkItem.Type.WEB -> Intent(requireContext(), ChromeCustomTabActivity::class.java)
                                .putExtra("intent_url", link)
                        }
                    )
                }
                // Runs on every tap, including when nothing was launched.
                dismiss()
            }
        }
    }

    override fun onDestroy() {
        // The identity check keeps a newer sheet, registered after this one, from being cleared.
        if (current === this) current = null
        super.onDestroy()
    }

    companion object {
        /** The sheet last shown by newInstance, which setLinkItem fills. */
        private var current: PreschoolContactLinkDialog? = null

        /** Shows a new sheet in [fragmentManager] under [tag]; its item follows via setLinkItem. */
        @JvmStatic
        fun newInstance(fragmentManager: FragmentManager, tag: String): PreschoolContactLinkDialog =
            PreschoolContactLinkDialog().also {
                // Set before show, so a setLinkItem call made right after newInstance reaches this
                // sheet.
                current = it
                it.show(fragmentManager, tag)
            }

        /** Sets the link of the sheet last shown; its view is built after this, on the next frame. */
        @JvmStatic
        fun setLinkItem(item: LinkItem) {
            // Has no effect when no sheet is current.
            current?.item = item
        }
    }
}

/*
 * Shows an announcement as a bottom sheet that cannot be cancelled, hiding the image, title, text
 * and each button whose value is null or empty. The caller must set announcementData before the
 * views are built. Showing the sheet and each button press are tracked through analyticCenter with
 * the announcement id. When the sheet closes, the time is stored in the user preferences.
 */
package dialogs

import android.app.Activity
import androidx.core.content.edit
import app.analytics.AnalyticCenter
import navigation.Navigation
import androidx.core.view.isVisible
import app.ui.base.ViewBindingBottomSheet
import com.rentadex.kidsmap.databinding.DialogAnnouncementBinding
import com.rentadex.kidsmap.mvvm.model.data.announcement.AnnouncementData
import events.AnnouncementActionClick
import events.AnnouncementConfirmed
import events.AnnouncementDismissed
import events.AnnouncementShown
import org.koin.core.component.inject
import app.user.UserInfoManager

class AnnouncementDialog : ViewBindingBottomSheet<DialogAnnouncementBinding>() {

    /**
     * Supplies the shared preferences that onDismiss writes the closing time into.
     */
    private val userInfoManager: UserInfoManager by inject()

    /**
     * Must be assigned before initViews runs, or the first read throws because the property is
     * lateinit.
     */
    lateinit var announcementData: AnnouncementData

    override fun setup() {
        // Back presses and taps outside the sheet do not close it, so the two buttons are the only
        // way out.
        setCancelable(false)
    }

    override fun initViews() {
        val isThereImage = !announcementData.image.isNullOrEmpty()
        val isThereTitle = !announcementData.title.isNullOrEmpty()
        val isThereContent = !announcementData.content.isNullOrEmpty()
        val isThereConfirmButton = !announcementData.positiveText.isNullOrEmpty()
        val isThereDismissButton = !announcementData.negativeText.isNullOrEmpty()

        binding.cvImage.isVisible = isThereImage
        binding.tvTitle.isVisible = isThereTitle
        binding.tvContent.isVisible = isThereContent
        binding.btnPositive.isVisible = isThereConfirmButton
        binding.btnNegative.isVisible = isThereDismissButton
        // The spacer is shown only when both buttons are shown. For example, if only positiveText
        // is set, the spacer stays hidden.
        binding.vSpacer.isVisible = isThereConfirmButton && isThereDismissButton

        binding.ivImage.apply {
            // Runs even when there is no image, because the image card is already hidden. It
            // throws if baseActivity is null.
            baseActivity!!.screenImageLoader.loadImage(
                announcementData.image, this, 0, 0, 0, false, null, null, null, null, null
            )
        }

        binding.tvTitle.text = announcementData.title
        binding.tvContent.text = announcementData.content

        // The label is replaced only when text exists. Otherwise the layout's default stays, on a
        // button that is hidden anyway.
        if (!announcementData.negativeText.isNullOrEmpty()) {
            binding.btnNegative.text = announcementData.negativeText
        }
        if (!announcementData.positiveText.isNullOrEmpty()) {
            binding.btnPositive.text = announcementData.positiveText
        }

        // With an action link, pressing the positive button also opens the link and tracks an
        // action click, on top of the handler in initListeners.
        if (!announcementData.actionUrl.isNullOrEmpty()) {
            binding.btnPositive.onClick {
                analyticCenter.redirectAnnouncementActionUrl(activityHost, announcementData)
                analyticCenter.track(AnnouncementActionClick(announcementData.id))
            }
        }

        // Tracked on every initViews call, so each time the views are built counts as one showing.
        analyticCenter.track(AnnouncementShown(announcementData.id))
    }

    override fun onDismiss() {
        // Remember when the announcement was closed, in epoch seconds
        userInfoManager.sharedPreferences.edit(commit = true) {
            // Milliseconds divided by 1000, e.g. 1700000123456 becomes 1700000123. Because commit
            // is true, the write finishes before onDismiss returns.
            putLong(UserInfoManager.LAST_DIALOG_SHOWN_KEY, System.currentTimeMillis() / 1000)
        }
    }

    override fun initListeners() {
        with(binding) {
            // Each button first tracks its event, then hands control to the base class callback.
            btnPositive.onClick {
                analyticCenter.track(AnnouncementConfirmed(announcementData.id))
                callOnPositive()
            }
            btnNegative.onClick {
                analyticCenter.track(AnnouncementDismissed(announcementData.id))
                callOnNegative()
            }
        }
    }

    val widthModeValue: Int
        get() = 2
    val fullScreenValue: Boolean
        get() = false
    override fun getWidthMode() = widthModeValue
    override fun isFullScreen() = fullScreenValue

    override fun release() = Unit
    override fun initObservers() = Unit
}

// The sheet asks analytics to open its action link: it opens in the in-app browser
private fun AnalyticCenter.redirectAnnouncementActionUrl(activity: Activity?, data: AnnouncementData) {
    // Only navigates, with no tracking, and does nothing when the activity is null or the link is
    // empty.
    val url = data.actionUrl
    if (activity != null && !url.isNullOrEmpty()) Navigation.navigator.openChromeTab(activity, url)
}

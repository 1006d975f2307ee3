/*
 * Shows or hides a banner ad on the childcare note screen, depending on whether the user is
 * premium, and wraps that routine as a suspend lambda that a coroutine launcher can run; the
 * wrapper's invoke ignores its scope argument.
 */
package app.note

import android.view.View
import android.widget.LinearLayout
import com.rentadex.kidsmap.mvvm.view.note.ChildcareNoteActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun ChildcareNoteActivity.initAdView() {

    if (childcareService.value.isPremiumUser()) {
        binding.llAdView.visibility = View.GONE
        // Emptying the container as well as hiding it drops any banner an earlier non-premium call
        // added.
        binding.llAdView.removeAllViews()
    } else {
        binding.llAdView.visibility = View.VISIBLE
        val adView = AdView(this)
        adView.adSize = AdSize.BANNER
        // The unit id comes from constants, so this screen uses the childcare ad unit and not the
        // preschool one.
        adView.adUnitId = constants.childcareAdUnitId()

        // MATCH_PARENT on both axes makes the banner fill the llAdView container.
        val adParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        binding.llAdView.addView(adView, adParams)

        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }
}

/**
 * [initAdView] as a coroutine block for the screen to launch; the continuation argument is not
 * used.
 */
class ChildcareNoteAdCoroutine(
    private val activity: ChildcareNoteActivity,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.initAdView()
}

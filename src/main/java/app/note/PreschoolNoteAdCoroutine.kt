/*
 * Shows or hides the banner ad on the preschool note screen. Unlike the childcare version, it
 * checks premium status through analyticsService and uses the preschool ad unit. Premium users get
 * an empty, hidden container. Everyone else gets a new BANNER AdView that fills the container,
 * followed by an ad request.
 */
package app.note

import android.view.View
import android.widget.LinearLayout
import com.rentadex.kidsmap.mvvm.view.note.PreschoolNoteActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

suspend fun PreschoolNoteActivity.initAdView() {
    if (analyticsService.value.isPremiumUser()) {
        binding.llAdView.visibility = View.GONE
        // Removing the views as well as hiding the container discards any banner that was added
        // earlier.
        binding.llAdView.removeAllViews()
    } else {
        binding.llAdView.visibility = View.VISIBLE
        val adView = AdView(this)
        adView.adSize = AdSize.BANNER
        adView.adUnitId = constants.preschoolAdUnitId()

        // MATCH_PARENT on both axes makes the banner fill llAdView.
        val adParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        binding.llAdView.addView(adView, adParams)

        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }
}

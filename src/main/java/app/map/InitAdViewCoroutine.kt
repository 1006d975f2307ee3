/*
 * Sets the main activity's banner slot by premium status: premium users get the container hidden
 * and emptied. Other users get it shown, holding a new banner AdView with the configured unit id
 * that starts loading at once.
 */
package app.map

import android.view.View
import android.widget.LinearLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.rentadex.kidsmap.mvvm.view.main.MainActivity

suspend fun initAdView(activity: MainActivity) {
    if (activity.userRepository.isPremiumUser()) {
        activity.binding.llAdView.visibility = View.GONE
        activity.binding.llAdView.removeAllViews()
    } else {
        activity.binding.llAdView.visibility = View.VISIBLE
        val adView = AdView(activity)
        adView.setAdSize(AdSize.BANNER)
        adView.setAdUnitId(activity.constants.adUnitId)

        // The banner fills its container in both width and height.
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        activity.binding.llAdView.addView(adView, layoutParams)

        val ad = AdRequest.Builder().build()
        adView.loadAd(ad)
    }
}

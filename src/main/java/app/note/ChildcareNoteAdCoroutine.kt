package app.note

import android.view.View
import android.widget.LinearLayout
import com.rentadex.kidsmap.mvvm.view.note.ChildcareNoteActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import p5.e_2
import p5.f_2
import p5.g_2
import p5.i_2

/**
 * Premium users get the container hidden and emptied so no earlier ad view stays in it; everyone
 * else gets a new view appended and a request sent.
 */
suspend fun ChildcareNoteActivity.initAdView() {

    if (childcareService.value.isPremiumUser()) {
        binding.llAdView.visibility = View.GONE
        binding.llAdView.removeAllViews()
    } else {
        binding.llAdView.visibility = View.VISIBLE
        val adView: i_2 = g_2(this)
        adView.adSize = f_2.h
        adView.adUnitId = constants.childcareAdUnitId()

        val adParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        binding.llAdView.addView(adView, adParams)

        val adRequest = e_2(e_2.a_2())
        adView.a(adRequest)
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

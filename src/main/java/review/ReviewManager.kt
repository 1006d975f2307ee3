/*
 * Pairs a Play review manager built from the activity with a review info slot.
 */
package review

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * The Play in-app review flow of [activity] and the review info it handed out, if any.
 */
class ReviewManager(activity: Activity) {
    val manager: com.google.android.play.core.review.ReviewManager = ReviewManagerFactory.create(activity)
    /**
     * Starts null; only code outside this class stores a value here.
     */
    var reviewInfo: ReviewInfo? = null
}

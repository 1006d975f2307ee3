/*
 * Each call builds a new ReviewManager and starts the Play review flow from it.
 */
package prompts

import android.app.Activity
import review.ReviewManager

/** Prompts for a Play review: asks for the review info and launches the flow once it is there. */
object PromptManager {
    fun show(activity: Activity) {
        val review = ReviewManager(activity)
        review.manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                review.reviewInfo = task.result
                review.manager.launchReviewFlow(activity, task.result)
            }
        }
    }
}

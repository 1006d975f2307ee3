/*
 * Callback that receives the finished PlayTask when an app review flow ends.
 */
package playcore;

/** Told when an app review flow has completed. */
public interface CompletionListener {
    void onAppReviewCompleted(PlayTask task);
}

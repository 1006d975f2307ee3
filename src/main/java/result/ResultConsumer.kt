package result

import com.google.android.gms.tasks.OnFailureListener

/**
 * Takes the failure of a task.
 */
interface ResultConsumer : OnFailureListener

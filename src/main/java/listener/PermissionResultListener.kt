package listener

import androidx.activity.result.ActivityResultCallback

/**
 * The answer to a single permission request: true when it was granted.
 */
interface PermissionResultListener : ActivityResultCallback<Boolean>

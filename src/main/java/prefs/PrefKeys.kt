package prefs

import app.user.UserInfoManager

/**
 * Keys of the app's stored state (UserInfoManager.sharedPreferences) under the main screen's names.
 */
object PrefKeys {
    /** When the launch announcement was last closed, in epoch seconds. */
    const val ANNOUNCEMENT_SHOWN_AT = UserInfoManager.LAST_DIALOG_SHOWN_KEY
}

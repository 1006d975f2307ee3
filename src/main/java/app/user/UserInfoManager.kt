/*
 * Combines stored preferences with values that last only for one launch. The payment year and the
 * local map date live in the private user_info preferences. mapChanged, lastMapUpdateDate and
 * announcement are held only in memory, so each new instance starts them afresh. isMapUpdateNeeded
 * reads both kinds, and setLocalMapDate settles both after a download.
 */
package app.user

import android.content.Context
import android.content.SharedPreferences
import com.rentadex.kidsmap.mvvm.model.data.announcement.AnnouncementData

/**
 * The signed-in user's and the app's stored state.
 */
class UserInfoManager(context: Context) {
    val sharedPreferences: SharedPreferences = context.getSharedPreferences("user_info", Context.MODE_PRIVATE)

    /** Whether the remote map date differs from the one of the local map data (set at launch). */
    var mapChanged = false

    /** The remote map update date read at launch. */
    var lastMapUpdateDate: String? = null

    /** The launch announcement from remote config, if any. */
    var announcement: AnnouncementData? = null

    // Fee-slip year (ROC calendar) that remote config hands to LandingActivity
    fun getCurrentYear(): Int = sharedPreferences.getInt(PAYMENT_YEAR_KEY, DEFAULT_PAYMENT_YEAR)

    // The map data source's names for the map date: the map downloads when none is stored yet (a
    // fresh install) or the remote map date differs from the stored one; the stored date then is
    // the remote one
    fun isMapUpdateNeeded(): Boolean = mapChanged || !sharedPreferences.contains(LOCAL_MAP_MOVE_DATE_KEY)

    fun getRemoteMapDate(): String = lastMapUpdateDate.orEmpty()

    /**
     * Example: on a fresh install isMapUpdateNeeded is true. After
     * setLocalMapDate(getRemoteMapDate()) the key exists and mapChanged is false, so it becomes
     * false. apply writes to disk later, but the preferences in memory already hold the key.
     */
    fun setLocalMapDate(mapDate: String) {
        sharedPreferences.edit().putString(LOCAL_MAP_MOVE_DATE_KEY, mapDate).apply()
        mapChanged = false
    }

    companion object {
        const val PAYMENT_YEAR_KEY = "payment_year"
        const val DEFAULT_PAYMENT_YEAR = 110
        const val LOCAL_MAP_MOVE_DATE_KEY = "local_map_move_date"
        const val LAST_DIALOG_SHOWN_KEY = "last_dialog_shown"
    }
}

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

    // Region whose facilities the map downloads
    fun hasRegion(): Boolean = sharedPreferences.contains(REGION_CODE_KEY)

    fun getRegionCode(): String = sharedPreferences.getString(REGION_CODE_KEY, null).orEmpty()

    fun setRegionCode(regionCode: String) {
        sharedPreferences.edit().putString(REGION_CODE_KEY, regionCode).apply()
    }

    companion object {
        const val PAYMENT_YEAR_KEY = "payment_year"
        const val REGION_CODE_KEY = "region_code"
        const val DEFAULT_PAYMENT_YEAR = 110
        const val LOCAL_MAP_MOVE_DATE_KEY = "local_map_move_date"
        const val LAST_DIALOG_SHOWN_KEY = "last_dialog_shown"
    }

    // The main screen's name for the launch announcement
    val announcementData: AnnouncementData? get() = announcement
}

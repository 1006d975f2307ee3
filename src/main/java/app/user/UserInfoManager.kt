package app.user

import android.content.Context
import android.content.SharedPreferences

/**
 * The signed-in user's and the app's stored state.
 */
class UserInfoManager(context: Context) {
    val sharedPreferences: SharedPreferences = context.getSharedPreferences("user_info", Context.MODE_PRIVATE)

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
    }
}

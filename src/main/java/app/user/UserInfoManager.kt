package app.user

import android.content.Context
import android.content.SharedPreferences

/**
 * The signed-in user's and the app's stored state.
 */
class UserInfoManager(context: Context) {
    val sharedPreferences: SharedPreferences = context.getSharedPreferences("user_info", Context.MODE_PRIVATE)
}

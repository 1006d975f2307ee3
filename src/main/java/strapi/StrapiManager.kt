/*
 * Keeps an auth token and a user id in one private SharedPreferences file and builds request
 * headers from the token. saveToken and saveUserId write synchronously with commit, and
 * getAuthHeaders reads the token on the IO dispatcher, so headers built after a save carry the new
 * token. The companion fields fix the file and key names, and every method goes through the same
 * sharedPreferences instance. preferences, updateAuth and updateUserId are other names for that
 * storage and those saves, so all callers share one stored token and user id.
 */
package strapi

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StrapiManager(context: Context) {
    // Only this app can read the file.
    val sharedPreferences: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    companion object {
        // Key names pass through PreferenceNames.of once at class load. Every read and write must use these
        // fields so that stored values are found again.
        @JvmField
        val PREFS_NAME: String = PreferenceNames.of("strapi")
        @JvmField
        val TOKEN_KEY: String = PreferenceNames.of("token")
        @JvmField
        val USER_ID_KEY: String = PreferenceNames.of("user_id")
    }

    fun saveUserId(userId: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(USER_ID_KEY, userId)
        // commit writes to disk before returning. Calling this on the main thread blocks it for
        // the write.
        editor.commit()
    }

    fun saveToken(jwtToken: String) {
        val editor = sharedPreferences.edit()
        editor.putString(TOKEN_KEY, jwtToken)
        // Synchronous like saveUserId, so a token saved here is visible to the next getAuthHeaders
        // call.
        editor.commit()
    }

    // Builds the bearer authorization header from the stored token.
    // The preferences read runs in the block on Dispatchers.IO, and the caller suspends until the map
    // is returned.
    suspend fun getAuthHeaders(): Map<String, String> = withContext(Dispatchers.IO) {
        // A new map on every call, so a caller can add headers without touching another
        // caller's map.
        val headers = LinkedHashMap<String, String>()
        // Example: a stored token "abc" gives the header value "Bearer abc".
        val token = sharedPreferences.getString(TOKEN_KEY, "")
        // With no stored token the header is still sent, as the bare value "Bearer ".
        headers["Authorization"] = "Bearer " + (token ?: "")
        // The map is the block's last expression, so withContext returns it to the suspended
        // caller.
        headers
    }

    // The preschool detail's name for sharedPreferences
    val preferences: SharedPreferences get() = sharedPreferences

    // The account source's names for saveToken and saveUserId
    fun updateAuth(jwtToken: String) = saveToken(jwtToken)
    fun updateUserId(userId: Int) = saveUserId(userId)
}

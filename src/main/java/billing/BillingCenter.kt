package billing

import com.adapty.Adapty
import com.adapty.models.AdaptyProfile
import kotlin.coroutines.suspendCoroutine

class BillingCenter {

    var productId: String? = null

    // The payment source's and landing screen's names for productId
    var paywallId: String? by this::productId
    var premiumInfo: String? by this::productId

    /**
     * Get premium info. Return null if the profile has no premium access level.
     */
    suspend fun getPremiumInfo(): AdaptyProfile.AccessLevel? {
        // Bridges the callback API into a suspend call; the coroutine waits until
        // ProfileResultCallback resumes it.
        val profile = suspendCoroutine<AdaptyProfile> {
            Adapty.getProfile(ProfileResultCallback(it))
        }
        return profile.accessLevels["premium"]
    }

    /**
     * Check premium
     */
    suspend fun isPremiumUser(): Boolean {
        val profile = suspendCoroutine<AdaptyProfile> {
            Adapty.getProfile(ProfileResultCallback(it))
        }

        // A missing premium level counts as not premium, the same as an inactive one.
        return profile.accessLevels["premium"]?.isActive ?: false
    }
}

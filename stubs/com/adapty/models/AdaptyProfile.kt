// Stand-in for the Adapty SDK's profile model (io.adapty:android-sdk, not served).
package com.adapty.models

class AdaptyProfile(val customerUserId: String?, val accessLevels: Map<String, AccessLevel>) {
    /**
     * Just the access-level map; the SDK's subscriptions are a separate map.
     */
    val subscriptions: Map<String, AccessLevel> get() = accessLevels

    class AccessLevel(
        val id: String,
        val isActive: Boolean,
        val activatedAt: String? = null,
        val renewedAt: String? = null,
        val expiresAt: String? = null,
        val willRenew: Boolean = false
    )
}

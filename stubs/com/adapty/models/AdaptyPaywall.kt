// Stand-in for the Adapty SDK's paywall models (io.adapty:android-sdk, not served).
package com.adapty.models

import java.math.BigDecimal

/**
 * Keeps only id and remote config, fewer fields than the SDK's paywall.
 */
class AdaptyPaywall(val id: String, val remoteConfig: Map<String, Any>?)

class AdaptyPaywallProduct(
    val vendorProductId: String,
    val price: BigDecimal,
    val localizedPrice: String,
    val currencySymbol: String,
    val subscriptionPeriod: AdaptyProductSubscriptionPeriod?,
)

data class AdaptyProductSubscriptionPeriod(val unit: AdaptyPeriodUnit, val numberOfUnits: Int)

enum class AdaptyPeriodUnit { DAY, WEEK, MONTH, YEAR, UNKNOWN }

/*
 * Groups a paywall with an optional campaign title and the subscription items offered on it.
 */
package subscription

import com.adapty.models.AdaptyPaywall

data class GetSubscriptionInfoResBody(
    val campaignTitle: String?,
    val paywall: AdaptyPaywall,
    val items: List<SubscriptionItem>
)

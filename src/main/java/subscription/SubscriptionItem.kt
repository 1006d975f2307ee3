/*
 * Describes one subscription option on the paywall: its Adapty product, campaign price, optional
 * original price, duration and monthly price.
 */
package subscription

import com.adapty.models.AdaptyPaywallProduct
import java.math.BigDecimal

/**
 * The original price and its text may be null, while the campaign price, its text and the monthly
 * price are always present.
 */
data class SubscriptionItem(
    val id: String,
    val subtitle: String,
    val originalPrice: BigDecimal?,
    val originalLocalizedPrice: String?,
    val campaignPrice: BigDecimal,
    val campaignLocalizedPrice: String,
    val duration: Int,
    val currencySymbol : String,
    val monthlyPrice: BigDecimal,

    val product: AdaptyPaywallProduct
)

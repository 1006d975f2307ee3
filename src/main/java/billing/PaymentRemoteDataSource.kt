/*
 * Fetches a paywall and its products through Adapty and turns them into a SubscriptionInfo,
 * delivered as a flow of ApiResource. The paywall is fetched first because the products request
 * takes it as input, and each callback-based call is bridged into the flow with suspendCoroutine.
 * The paywall's remote config supplies the campaign title and per-period subtitles, while the
 * product list supplies campaign and full prices. The flow emits loading on start, then the data,
 * or an exception if any step throws, and runs on the IO dispatcher.
 */
package billing

import app.core.BaseRepository
import com.adapty.Adapty
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPeriodUnit
import com.adapty.models.AdaptyProductSubscriptionPeriod
import com.adapty.models.AdaptyPaywallProduct
import app.resource.ApiResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import org.koin.core.component.inject
import subscription.GetSubscriptionInfoResBody as SubscriptionInfo
import subscription.SubscriptionItem
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.coroutines.suspendCoroutine

class PaymentRemoteDataSource : BaseRepository() {

    /**
     * Keys read from the paywall's remote config; a key that is absent or not a String yields a
     * null title or an empty subtitle.
     */
    companion object {
        private const val CAMPAIGN_TITLE = "campaign_title"
        private const val SUBTITLE_MONTHLY = "subtitle_monthly"
        private const val SUBTITLE_QUARTERLY = "subtitle_quarterly"
        private const val SUBTITLE_YEARLY = "subtitle_yearly"
    }

    private val billingCenter by inject<BillingCenter>()

    fun getSubscriptionInfo() = flow<ApiResource<SubscriptionInfo>> {
        // The flow suspends here until PaywallCallback resumes cont; a null paywallId falls back
        // to "default".
        val paywall = suspendCoroutine<AdaptyPaywall> { cont ->
            Adapty.getPaywall(
                billingCenter.paywallId ?: "default",
                PaywallCallback(cont)
            )
        }
        val productsData = suspendCoroutine<List<AdaptyPaywallProduct>> { cont ->
            Adapty.getPaywallProducts(
                paywall,
                ProductsCallback(cont)
            )
        }

        val remoteConfig = paywall.remoteConfig
        val campaignTitle = remoteConfig?.get(CAMPAIGN_TITLE) as? String

        // Only the first three products become items; a missing counterpart leaves both original-price
        // fields null.
        val products =
            productsData.take(3).mapIndexed { i, product ->
                // The full-price counterpart sits three positions after the product
                val originalProduct =
                    productsData.getOrNull(i + 3)
                // Maps the period to a month count; any other period, such as one week, gives 0.
                val months = when (product.subscriptionPeriod) {
                    AdaptyProductSubscriptionPeriod(AdaptyPeriodUnit.MONTH, 1) -> 1
                    AdaptyProductSubscriptionPeriod(AdaptyPeriodUnit.MONTH, 3) -> 3
                    AdaptyProductSubscriptionPeriod(AdaptyPeriodUnit.MONTH, 6) -> 6
                    AdaptyProductSubscriptionPeriod(AdaptyPeriodUnit.YEAR, 1) -> 12
                    else -> 0
                }

                // Six months has no subtitle key, so it gets an empty string like unmatched
                // periods.
                val subtitle = when (months) {
                    1 -> remoteConfig?.get(SUBTITLE_MONTHLY) as? String ?: ""
                    3 -> remoteConfig?.get(SUBTITLE_QUARTERLY) as? String ?: ""
                    12 -> remoteConfig?.get(SUBTITLE_YEARLY) as? String ?: ""
                    else -> ""
                }

                // monthlyPrice keeps the scale of the price, so 29.99 over 3 is 9.9966… rounded
                // half-even to 10.00; a duration of 0 yields 0 instead of dividing by zero.
                SubscriptionItem(
                    id = product.vendorProductId,
                    subtitle = subtitle,
                    originalPrice = originalProduct?.price,
                    originalLocalizedPrice = originalProduct?.localizedPrice,
                    campaignPrice = product.price,
                    campaignLocalizedPrice = product.localizedPrice,
                    currencySymbol = product.currencySymbol,
                    duration = months,
                    monthlyPrice = if (months == 0) BigDecimal.valueOf(0) else product.price.divide(
                        BigDecimal.valueOf(months.toLong()),
                        RoundingMode.HALF_EVEN
                    ),
                    product = product
                )
            }
            // Any exception thrown above skips this emit and reaches emitException through the
            // catch below.
            emitData(
                SubscriptionInfo(
                    campaignTitle = campaignTitle,
                    paywall = paywall,
                    items = products
                )
            )
    }
        .onStart { emitLoading() }
        .catch { emitException(it) }
        .flowOn(Dispatchers.IO)
}

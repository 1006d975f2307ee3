/*
 * Callback that reports which subscription plan the user picked from the cards.
 */
package app.preschool.list

import subscription.SubscriptionItem

/**
 * Click on one subscription plan card.
 */
interface SubscriptionSelectListener {
    fun onSelect(subscriptionItem: SubscriptionItem)
}

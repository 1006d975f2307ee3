package app.preschool.list

import subscription.SubscriptionItem

/**
 * Click on one subscription plan card.
 */
interface ChildcareSelectListener {
    fun onSelect(subscriptionItem: SubscriptionItem)
}

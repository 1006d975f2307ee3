package app.preschool.holder;

import subscription2.SubscriptionItem;

import dj.m_2;

import qj.a_2;

import rj.k_2;

/**
 * Click handler for one subscription item. The item is final, so rebinding needs a new callback.
 */
public final class ItemCallback extends k_2 implements a_2 {
    public final SubscriptionViewHolder holder;
    public final SubscriptionItem item;

    @Override
    public Object invoke() {
        holder.viewModel.onItemClicked(item);
        return m_2.a;
    }

    public ItemCallback(SubscriptionViewHolder holder, SubscriptionItem item) {
        super(0);
        this.holder = holder;
        this.item = item;
    }

}

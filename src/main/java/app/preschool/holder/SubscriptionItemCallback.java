/*
 * Forwards a click to the holder's select listener with the item captured at construction; as a
 * zero-arity Kotlin function it returns Unit, so Kotlin code can hold it as () -> Unit.
 */
package app.preschool.holder;

import subscription.SubscriptionItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Click handler for one subscription item. The item is final, so rebinding needs a new callback.
 */
public final class SubscriptionItemCallback extends Lambda implements Function0 {
    public final SubscriptionViewHolder holder;
    public final SubscriptionItem item;

    @Override
    public Object invoke() {
        holder.getSelectListener().onSelect(item);
        return Unit.INSTANCE;
    }

    public SubscriptionItemCallback(SubscriptionViewHolder holder, SubscriptionItem item) {
        super(0);
        this.holder = holder;
        this.item = item;
    }

}

package app.preschool.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.base.BaseBindingViewHolder
import com.rentadex.kidsmap.databinding.HolderSubscriptionItemBinding
import extensions.layoutInflater
import app.preschool.list.SubscriptionSelectListener

// The binding is created through its generated static inflate(LayoutInflater, ViewGroup, boolean) method
class SubscriptionViewHolder(group:ViewGroup, val selectListener: SubscriptionSelectListener) : BaseBindingViewHolder<HolderSubscriptionItemBinding>(
    HolderSubscriptionItemBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        .invoke(null, group.layoutInflater(), group, false) as HolderSubscriptionItemBinding
) {
}

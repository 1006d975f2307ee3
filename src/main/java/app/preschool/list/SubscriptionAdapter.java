/*
 * Shows a list of subscription items as rows and reports row taps. ListAdapter compares each
 * submitted list with the previous one through SubscriptionDiffCallback and rebinds only the rows
 * that changed. Each new view holder receives the shared listener. onBindViewHolder fills the
 * texts, colours and visibility from the item, then attaches a SubscriptionItemCallback built from
 * that holder and item as the click handler on the card root.
 */
package app.preschool.list;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.base.BaseViewHolder;
import app.preschool.holder.SubscriptionItemCallback;
import app.preschool.holder.SubscriptionViewHolder;

import com.rentadex.kidsmap.R;
import com.rentadex.kidsmap.databinding.HolderSubscriptionItemBinding;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import subscription.SubscriptionItem;

public final class SubscriptionAdapter extends ListAdapter<SubscriptionItem, SubscriptionViewHolder> {
    /**
     * The listener is given to every view holder when it is created, so one instance serves all
     * rows.
     */
    public final SubscriptionSelectListener listener;

    public SubscriptionAdapter(SubscriptionSelectListener listener) {
        super(new SubscriptionDiffCallback());
        this.listener = listener;
    }

    @NotNull
    @Override
    public SubscriptionViewHolder onCreateViewHolder(
            @NotNull ViewGroup parent,
            int viewType
    ) {
        // The view type is ignored, so every row uses the same holder and layout.
        return new SubscriptionViewHolder(parent, listener);
    }

    @Override
    public void onBindViewHolder(@NotNull SubscriptionViewHolder holder, int position) {
        final SubscriptionItem item = getItem(position);
        final HolderSubscriptionItemBinding binding = holder.binding;

        binding.tvSubtitle.setText(item.getSubtitle());
        // INVISIBLE rather than GONE keeps the subtitle's space, so rows with and without a
        // subtitle keep the same height.
        binding.tvSubtitle.setVisibility(item.getSubtitle().isEmpty() ? View.INVISIBLE : View.VISIBLE);
        binding.tvSubscriptionName.setText(holder.getActivity().getString(R.string.payment_subscription_duration, item.getDuration()));

        // A non-null original price means a campaign discount: the old price is struck through,
        // the campaign price is drawn in the highlight colour and the discount label is shown.
        if (item.getOriginalPrice() != null) {
            binding.tvOriginalPrice.setVisibility(View.VISIBLE);
            binding.tvOriginalPrice.setText(item.getOriginalLocalizedPrice());
            // OR-ing keeps the view's existing paint flags and only adds the strike-through.
            binding.tvOriginalPrice.setPaintFlags(binding.tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            binding.tvCampaignPrice.setTextColor(holder.getActivity().getColor(R.color.color_ffff7373));
            binding.tvCampaignPrice.setText(item.getCampaignLocalizedPrice());
            binding.tvDiscount.setVisibility(View.VISIBLE);
            // The percentage is truncated by the int cast. For example, an original price of 9.99
            // and a campaign price of 6.99 give 3.00 / 9.99 * 100 = 30.03, shown as 30.
            binding.tvDiscount.setText(holder.getActivity().getString(R.string.payment_subscription_discount, (int) (item.getOriginalPrice().subtract(item.getCampaignPrice()).doubleValue() / item.getOriginalPrice().doubleValue() * 100)));
        } else {
            binding.tvOriginalPrice.setVisibility(View.INVISIBLE);
            // The text is cleared as well as hidden, so a recycled row does not keep an earlier
            // item's original price.
            binding.tvOriginalPrice.setText(null);
            binding.tvCampaignPrice.setTextColor(holder.getActivity().getColor(R.color.color_ff2b2b2b));
            binding.tvCampaignPrice.setText(item.getCampaignLocalizedPrice());
            binding.tvDiscount.setVisibility(View.INVISIBLE);
        }
        // intValue drops the fractional part of the monthly price, so 12.99 is shown as 12.
        binding.tvMontylyPrice.setText(holder.getActivity().getString(R.string.payment_subscription_monthly_price_with_symbol, item.getCurrencySymbol(), item.getMonthlyPrice().intValue()));

        // 7 and null are the default-argument mask and marker
        BaseViewHolder.setClickListener$default(holder, binding.cvRoot, 0L, 0, false, new SubscriptionItemCallback(holder, item), 7, null);
    }

    /**
     * areItemsTheSame matches rows by id, and Objects.equals treats two null ids as equal.
     * areContentsTheSame then uses the item's equals to decide whether a matched row needs
     * rebinding.
     */
    public static final class SubscriptionDiffCallback extends DiffUtil.ItemCallback<SubscriptionItem> {
        @Override
        public boolean areContentsTheSame(@NonNull SubscriptionItem oldItem, @NonNull SubscriptionItem newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(@NonNull SubscriptionItem oldItem, @NonNull SubscriptionItem newItem) {
            return Objects.equals(oldItem.getId(), newItem.getId());
        }
    }
}

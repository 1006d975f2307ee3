/*
 * Adapter for the home banner pages: each page loads its image with Glide and passes clicks
 * through a HomeBannerCallback to the listener given at creation.
 */
package app.preschool.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rentadex.kidsmap.mvvm.model.data.HomeBannerItem;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseViewHolder;
import app.preschool.holder.HomeBannerCallback;
import app.preschool.holder.HomeBannerHolder;

/**
 * Pages of the home banner. The host replaces items and then notifies the adapter itself.
 */
public final class HomeBannerAdapter extends RecyclerView.Adapter<HomeBannerHolder> {

    public final HomeBannerListener listener;
    /**
     * setItems swaps this reference without notifying, and getItems returns the live list, so
     * changes show only after the host calls a notify method.
     */
    private List<HomeBannerItem> items = new ArrayList<>();

    public HomeBannerAdapter(HomeBannerListener listener) {
        this.listener = listener;
    }

    public List<HomeBannerItem> getItems() {
        return items;
    }

    public void setItems(List<HomeBannerItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public HomeBannerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeBannerHolder(parent, listener);
    }

    @Override
    public void onBindViewHolder(HomeBannerHolder holder, int position) {
        HomeBannerItem item = items.get(position);
        // Glide cancels a recycled holder's earlier load, so a page never shows another banner's
        // image.
        Glide.with(holder.binding.ivImage).load(item.getImage()).into(holder.binding.ivImage);
        BaseViewHolder.setClickListener$default(holder, holder.binding.ivImage, 0L, 0, false, new HomeBannerCallback(holder, item), 7, null);
    }
}

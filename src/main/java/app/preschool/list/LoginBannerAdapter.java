/*
 * Carousel adapter whose list reference is fixed at construction; each page binds a drawable
 * resource with its title and subtitle and takes no clicks.
 */
package app.preschool.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.model.LoginBannerItem;
import app.preschool.holder.LoginBannerHolder;

/**
 * Pages of the login carousel: a local image with its title and subtitle.
 */
public final class LoginBannerAdapter extends RecyclerView.Adapter<LoginBannerHolder> {

    public final List<LoginBannerItem> items;

    public LoginBannerAdapter(List<LoginBannerItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public LoginBannerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LoginBannerHolder(parent);
    }

    @Override
    public void onBindViewHolder(LoginBannerHolder holder, int position) {
        LoginBannerItem item = items.get(position);
        // getImage is a drawable resource id, set directly with no image loader.
        holder.binding.ivImage.setImageResource(item.getImage());
        holder.binding.tvTitle.setText(item.getTitle());
        holder.binding.tvSubtitle.setText(item.getSubtitle());
    }
}

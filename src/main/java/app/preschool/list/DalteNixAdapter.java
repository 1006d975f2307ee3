/*
 * Renders picture books as cards from a submitted list. Each bind loads the thumbnail with Glide,
 * sets the four text fields and attaches a DalteNixDataCallback for that book; the listener is
 * handed to every holder at creation. Books with equal ids are the same item, and full equality
 * skips rebinding.
 */
package app.preschool.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.bumptech.glide.Glide;
import com.rentadex.kidsmap.databinding.HolderDalteNixItemBinding;
import com.rentadex.kidsmap.mvvm.model.data.daltenix.DalteNixData;

import app.base.BaseViewHolder;
import app.preschool.holder.DalteNixDataCallback;
import app.preschool.holder.DalteNixItemHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * One card per picture book: thumbnail, title, author, publisher and description.
 */
public final class DalteNixAdapter extends ListAdapter<DalteNixData, DalteNixItemHolder> {

    public final DalteNixListener listener;

    public DalteNixAdapter(DalteNixListener listener) {
        super(new DalteNixDiffCallback());
        this.listener = listener;
    }

    @Override
    public DalteNixItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DalteNixItemHolder(parent, listener);
    }

    @Override
    public void onBindViewHolder(DalteNixItemHolder holder, int position) {
        DalteNixData data = getItem(position);
        HolderDalteNixItemBinding binding = holder.binding;
        // Glide.with the view ties the load to that view's lifecycle, and into cancels any earlier
        // load on a recycled view, so a stale thumbnail cannot land in it.
        Glide.with(binding.ivThumbnail).load(data.getThumbnail()).into(binding.ivThumbnail);
        binding.tvTitle.setText(data.getName());
        binding.tvAuthor.setText(data.getAuthor());
        binding.tvPublisher.setText(data.getPublisher());
        binding.tvContent.setText(data.getDescription());
        // Registered on every bind so a recycled holder clicks through to its current book.
        BaseViewHolder.setClickListener$default(holder, binding.llRoot, 0L, 0, false, new DalteNixDataCallback(holder, data), 7, null);
    }

    public static final class DalteNixDiffCallback extends DiffUtil.ItemCallback<DalteNixData> {
        @Override
        public boolean areContentsTheSame(DalteNixData oldItem, DalteNixData newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(DalteNixData oldItem, DalteNixData newItem) {
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }
    }
}

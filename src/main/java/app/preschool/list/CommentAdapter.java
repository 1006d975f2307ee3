/*
 * Shows a picture book's comments from Paging data in two row types. getItemViewType picks the
 * deleted layout for comments flagged deleted, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder fills floor and date for both but author, text and the click only for normal
 * comments. Comments with equal ids count as the same item.
 */
package app.preschool.list;

import android.view.ViewGroup;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.rentadex.kidsmap.databinding.HolderCommentItemBinding;
import com.rentadex.kidsmap.databinding.HolderDeletedCommentItemBinding;
import com.rentadex.kidsmap.mvvm.model.data.daltenix.DalteNixComment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.base.BaseViewHolder;
import app.preschool.holder.CommentHolder;
import app.preschool.holder.DalteNixCommentCallback;
import app.preschool.holder.DeletedCommentHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Paged comments of a picture book. A deleted comment keeps its floor and date but shows no author
 * or text.
 */
public final class CommentAdapter extends PagingDataAdapter<DalteNixComment, RecyclerView.ViewHolder> {

    private static final int TYPE_COMMENT = 1;
    private static final int TYPE_DELETED = 2;

    public final DalteNixCommentListener listener;

    public CommentAdapter(DalteNixCommentListener listener) {
        super(new CommentDiffCallback());
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // getItem also tells Paging which position is being shown, which may trigger loading the
        // next page.
        DalteNixComment comment = getItem(position);
        // A not-yet-loaded null item counts as a normal comment.
        return comment != null && comment.isDeleted() ? TYPE_DELETED : TYPE_COMMENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_DELETED ? new DeletedCommentHolder(parent) : new CommentHolder(parent, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DalteNixComment comment = getItem(position);
        // Placeholders are not enabled, so a null item only appears while a page is being dropped.
        if (comment == null) {
            return;
        }
        // Floors count from 1 in list order, e.g. the third comment is B3.
        String floor = "B" + (position + 1);
        // createdAt is read as epoch milliseconds and formatted in the device's locale and time
        // zone.
        String date = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(new Date(comment.getCreatedAt()));
        // A deleted comment's holder has only floor and date views to fill.
        if (holder instanceof DeletedCommentHolder) {
            HolderDeletedCommentItemBinding binding = ((DeletedCommentHolder) holder).binding;
            binding.tvFloor.setText(floor);
            binding.tvDate.setText(date);
            return;
        }
        CommentHolder commentHolder = (CommentHolder) holder;
        HolderCommentItemBinding binding = commentHolder.binding;
        binding.tvFloor.setText(floor);
        binding.tvDate.setText(date);
        binding.tvUserName.setText(comment.getUser().getName());
        binding.tvContent.setText(comment.getContent().getMessage());
        // Only normal comments are clickable; the callback holds this holder and comment.
        BaseViewHolder.setClickListener$default(commentHolder, binding.llRoot, 0L, 0, false, new DalteNixCommentCallback(commentHolder, comment), 7, null);
    }

    public static final class CommentDiffCallback extends DiffUtil.ItemCallback<DalteNixComment> {
        @Override
        public boolean areContentsTheSame(DalteNixComment oldItem, DalteNixComment newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(DalteNixComment oldItem, DalteNixComment newItem) {
            // Ids decide identity, while full equality decides whether a row is rebound.
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }
    }
}

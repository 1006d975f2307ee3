/*
 * A no-argument callback bound to one DalteNix comment: when invoked it reports that comment to
 * the holder's comment listener via onCommentClick and returns Unit.
 */
package app.preschool.holder;

import com.rentadex.kidsmap.mvvm.model.data.daltenix.DalteNixComment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DalteNixCommentCallback extends Lambda implements Function0 {
    public final CommentHolder holder;
    public final DalteNixComment comment;

    @Override
    public Object invoke() {
        // The listener comes from the holder at the time of the call, so the listener current at
        // click time receives the comment.
        holder.getCommentListener().onCommentClick(comment);
        return Unit.INSTANCE;
    }

    public DalteNixCommentCallback(CommentHolder holder, DalteNixComment comment) {
        super(0);
        this.holder = holder;
        this.comment = comment;
    }

}

package app.preschool.holder;

import com.rentadex.kidsmap.mvvm.model.data.daltenix.DalteNixComment;

import dj.m_2;

import qj.a_2;

import rj.k_2;

/**
 * Click handler for one picture book comment. The comment is final, so a rebound holder needs a
 * new callback.
 */
public final class DalteNixCommentCallback extends k_2 implements a_2 {
    public final CommentHolder holder;
    public final DalteNixComment comment;

    @Override
    public Object invoke() {
        holder.viewModel.onCommentClicked(comment);
        return m_2.a;
    }

    public DalteNixCommentCallback(CommentHolder holder, DalteNixComment comment) {
        super(0);
        this.holder = holder;
        this.comment = comment;
    }

}

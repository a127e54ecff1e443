/*
 * Drives a RecyclerView whose first row is an optional header view and whose other rows are
 * comments. Positions shift by one when a header is set, and getItemViewType, getItemCount and
 * onBindViewHolder all apply that same shift. addData appends comments and clearData drops them;
 * each change redraws the whole list.
 */
package com.elrabex.caikerr;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.wangjl.lib.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/** A post's details: the header (the post itself) first, then its comments. */
class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_COMMENT = 1;

    private final Context context;
    private final List<PhotosDetailsBean.ReInfoBean.CriticismListBean> comments = new ArrayList<>();
    /**
     * There is only one instance, so it can appear only as the single row at position 0.
     */
    private View headerView;

    CommentAdapter(Context context) {
        this.context = context;
    }

    void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyDataSetChanged();
    }

    void clearData() {
        comments.clear();
        notifyDataSetChanged();
    }

    void addData(List<PhotosDetailsBean.ReInfoBean.CriticismListBean> data) {
        comments.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With a header, position 0 is the header and positions from 1 on are comments; without
        // one, every position is a comment.
        return headerView != null && position == 0 ? TYPE_HEADER : TYPE_COMMENT;
    }

    @Override
    public int getItemCount() {
        // For example, a header and 3 comments give 4 rows.
        return comments.size() + (headerView == null ? 0 : 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // RecyclerView needs its own LayoutParams on a child: full width, with height taken
            // from the content.
            headerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(headerView) {
            };
        }
        return new CommentHolder(LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Whoever built the header has already filled it, so only comment rows bind here.
        if (!(holder instanceof CommentHolder)) {
            return;
        }
        CommentHolder row = (CommentHolder) holder;
        // With a header, position 2 binds comments[1].
        PhotosDetailsBean.ReInfoBean.CriticismListBean comment = comments.get(position - (headerView == null ? 0 : 1));
        if (comment.getAvatar() == null || comment.getAvatar().equals("")) {
            // Cancels any pending load for this recycled row before the default picture is set, so
            // an earlier avatar cannot arrive later and replace it.
            Glide.clear(row.avatar);
            row.avatar.setImageResource(R.mipmap.moren_touxiang);
        } else {
            Glide.with(context).load(comment.getAvatar()).into(row.avatar);
        }
        row.name.setText(comment.getName());
        row.content.setText(comment.getComment_info());
        row.time.setText(DateUtils.formatTime(comment.getComment_time(), true));
    }

    static class CommentHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView content;
        final TextView time;

        CommentHolder(View row) {
            super(row);
            avatar = (ImageView) row.findViewById(R.id.item_comment_avatar);
            name = (TextView) row.findViewById(R.id.item_comment_name);
            content = (TextView) row.findViewById(R.id.item_comment_content);
            time = (TextView) row.findViewById(R.id.item_comment_time);
        }
    }
}

/*
 * Fills a RecyclerView with an optional header view followed by one row per
 * MyPhotosBean.ReInfoBean post. Whenever headerView is set, positions shift by one, both when
 * binding a row and when a tap is mapped back to a post. setData appends rather than replaces, so
 * a caller loading a first page clears the list before adding to it. The adapter is also the click
 * listener of every post row, and it uses the RecyclerView it was given to find which row was
 * tapped.
 */
package com.elrabex.caikerr;

import android.content.Context;
import android.content.Intent;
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

/**
 * The album: the header first, then one row a post (date, first picture or the video mark, text,
 * number of pictures). A tap on a row opens the post's details with the album owner's avatar and
 * nickname.
 */
class MyPhotosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * View types: 0 only for the header slot, and only when a header exists; 1 for every post row.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_POST = 1;

    private final RecyclerView recyclerView;
    private final String avatar;
    private final String nickname;
    private final Context context;
    /**
     * Pages pile up in load order; with a header, post i sits at adapter position i + 1.
     */
    private final List<MyPhotosBean.ReInfoBean> posts = new ArrayList<>();
    /**
     * Null means no header, and then no position is reserved for one.
     */
    private View headerView;

    /** uid is the album owner's; each post carries its own id for the details. */
    MyPhotosAdapter(RecyclerView recyclerView, String avatar, String nickname, String uid, Context context) {
        this.recyclerView = recyclerView;
        this.avatar = avatar;
        this.nickname = nickname;
        this.context = context;
    }

    void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyDataSetChanged();
    }

    void clear() {
        posts.clear();
        notifyDataSetChanged();
    }

    void setData(List<MyPhotosBean.ReInfoBean> data) {
        posts.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return headerView != null && position == 0 ? TYPE_HEADER : TYPE_POST;
    }

    @Override
    public int getItemCount() {
        return posts.size() + (headerView == null ? 0 : 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // The header takes the full width and its own height, and the same View instance is
            // wrapped each time a header holder is created.
            headerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(headerView) {
            };
        }
        View row = LayoutInflater.from(context).inflate(R.layout.item_my_photos, parent, false);
        row.setOnClickListener(this);
        return new PostHolder(row);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof PostHolder)) {
            return;
        }
        PostHolder row = (PostHolder) holder;
        // Example: with a header, adapter position 3 binds posts.get(2); without one, it binds
        // posts.get(3).
        MyPhotosBean.ReInfoBean post = posts.get(position - (headerView == null ? 0 : 1));
        row.date.setText(DateUtils.formatTime(post.getCreate_time(), false));
        row.content.setText(post.getContent());
        // Only the string "1" marks a video; any other value, null included, is shown as photos.
        boolean video = "1".equals(post.getType());
        row.videoMark.setVisibility(video ? View.VISIBLE : View.GONE);
        // Video rows show no count, and photo rows format pic_num into the album_pic_num string.
        row.count.setText(video ? "" : context.getString(R.string.album_pic_num, post.getPic_num()));
        // Glide.clear cancels a load still pending on this recycled ImageView, so an earlier row's
        // picture can't land on it after the drawable is cleared.
        if (video || post.getPath() == null || post.getPath().isEmpty()) {
            Glide.clear(row.image);
            row.image.setImageDrawable(null);
        } else {
            // Only the first path is shown as the row's picture.
            Glide.with(context).load(post.getPath().get(0)).into(row.image);
        }
    }

    @Override
    public void onClick(View v) {
        // Undoes the header offset. RecyclerView.NO_POSITION (-1) for an unbound view becomes -1
        // or -2 here.
        int position = recyclerView.getChildAdapterPosition(v) - (headerView == null ? 0 : 1);
        // This rejects stale taps that arrive while the data is changing or the row is no longer
        // bound.
        if (position < 0 || position >= posts.size()) {
            return;
        }
        // The details screen gets the post id together with the owner's avatar and nickname, which
        // the post rows don't carry.
        Intent intent = new Intent(context, PhotosDetailsActivity.class);
        intent.putExtra("blog_id", posts.get(position).getId());
        intent.putExtra("avatar", avatar);
        intent.putExtra("nickname", nickname);
        context.startActivity(intent);
    }

    static class PostHolder extends RecyclerView.ViewHolder {
        final TextView date;
        final ImageView image;
        final ImageView videoMark;
        final TextView content;
        final TextView count;

        PostHolder(View row) {
            super(row);
            date = (TextView) row.findViewById(R.id.item_my_photos_date);
            image = (ImageView) row.findViewById(R.id.item_my_photos_image);
            videoMark = (ImageView) row.findViewById(R.id.item_my_photos_video);
            content = (TextView) row.findViewById(R.id.item_my_photos_content);
            count = (TextView) row.findViewById(R.id.item_my_photos_count);
        }
    }
}

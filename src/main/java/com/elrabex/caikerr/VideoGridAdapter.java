package com.elrabex.caikerr;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;

/** The album tab's videos: a frame of each, with its length. */
class VideoGridAdapter extends BaseAdapter {
    final PhotoVideoFragment fragment;

    VideoGridAdapter(PhotoVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.videos.size();
    }

    @Override
    public Object getItem(int position) {
        return fragment.videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_grid, parent, false);
        Material video = fragment.videos.get(position);
        ((TextView) view.findViewById(R.id.video_time)).setText(video.getTime());
        Glide.with(fragment).load(new File(video.getLogo())).placeholder(R.drawable.release_video_thumb)
                .centerCrop().into((ImageView) view.findViewById(R.id.video_thumb));
        return view;
    }
}

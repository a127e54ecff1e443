/*
 * Supplies grid cells from a list of file paths. One flag decides the kind of every cell. Picture
 * cells are loaded with Glide and open the viewer when tapped. Video cells show the mark and do
 * nothing when tapped.
 */
package com.elrabex.caikerr;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * A post's files in a grid. Pictures show and open the full-screen viewer at the tapped one; a
 * video post's file shows the video mark.
 */
class ImageAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> paths;
    private final boolean pictures;

    ImageAdapter(Context context, List<String> paths, boolean pictures) {
        this.context = context;
        this.paths = paths;
        this.pictures = pictures;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_image, parent, false);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.item_image);
        // Set on every call because cells are recycled; otherwise a reused cell could keep the
        // other kind's mark.
        convertView.findViewById(R.id.item_image_video).setVisibility(pictures ? View.GONE : View.VISIBLE);
        if (pictures) {
            Glide.with(context).load(paths.get(position)).into(image);
            // A new listener on each bind captures this position, so the viewer opens at the
            // tapped picture.
            convertView.setOnClickListener(new ImageItemClickListener(context, paths, position));
        } else {
            // Clears a listener that a recycled picture cell may still carry.
            convertView.setOnClickListener(null);
        }
        return convertView;
    }
}

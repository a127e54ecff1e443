/*
 * Backs a grid with ReleaseActivity.selectedPaths, a list shared with PhotoItemClickListener. The
 * entry equal to placeholderPath is the add slot, and every other entry is a local image file.
 */
package com.elrabex.caikerr;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/** The post's photos, and last the slot that adds one. */
class PhotoGridAdapter extends BaseAdapter {
    final ReleaseActivity activity;

    PhotoGridAdapter(ReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The add slot is part of the list, so the count includes it.
        return activity.selectedPaths.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.selectedPaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are always the ImageViews created below, which makes the cast hold.
        ImageView image = (ImageView) convertView;
        if (image == null) {
            image = new ImageView(activity);
            // This converts 96 dp to pixels; at density 2.0 the row is 192 px tall.
            int side = (int) (96 * activity.getResources().getDisplayMetrics().density);
            image.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, side));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        String path = activity.selectedPaths.get(position);
        // The add slot is recognized by the value of its path, using equals.
        if (path.equals(activity.placeholderPath)) {
            // Cancels any pending file load on a recycled view so that load can't replace the add
            // icon.
            Glide.clear(image);
            image.setImageResource(R.drawable.release_add_photo);
        } else {
            Glide.with(activity).load(new File(path)).centerCrop().into(image);
        }
        return image;
    }
}

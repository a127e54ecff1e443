/*
 * Shows activity.materials as rows of file name and duration. The list is read on every call and
 * never copied, so a change to it reaches the screen only after the adapter is notified.
 */
package com.elrabex.caikerr.tencentim;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrabex.caikerr.Material;
import com.elrabex.caikerr.R;

import java.io.File;

/** The device's videos: name and duration of each. */
class VideoAdapter extends BaseAdapter {
    final TestVideoActivity activity;

    VideoAdapter(TestVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.materials.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.materials.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id holds only while the list order stays the
        // same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; both texts are set on every call below, so nothing
        // from its earlier entry remains.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.test_video_item, parent, false);
        }
        // Only the last path segment is shown, e.g. "/sdcard/DCIM/v5.mp4" appears as "v5.mp4".
        Material material = activity.materials.get(position);
        ((TextView) convertView.findViewById(R.id.video_name)).setText(new File(material.getFilePath()).getName());
        ((TextView) convertView.findViewById(R.id.video_duration)).setText(material.getTime());
        return convertView;
    }
}

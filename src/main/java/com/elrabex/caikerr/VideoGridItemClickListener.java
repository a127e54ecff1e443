package com.elrabex.caikerr;

import android.view.View;
import android.widget.AdapterView;

/** A video tapped in the album tab becomes the chosen one and plays in the preview. */
class VideoGridItemClickListener implements AdapterView.OnItemClickListener {
    final PhotoVideoFragment fragment;

    VideoGridItemClickListener(PhotoVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.currentIndex = position;
        fragment.playVideo(position);
    }
}

package com.elrabex.caikerr;

import android.widget.SeekBar;

/** Dragging the album tab's seek bar moves the preview there. */
class VideoSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    final PhotoVideoFragment fragment;

    VideoSeekBarChangeListener(PhotoVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && fragment.mediaPlayer != null) {
            fragment.mediaPlayer.seekTo(progress);
            fragment.currentTimeText.setText(PhotoVideoFragment.formatDuration(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

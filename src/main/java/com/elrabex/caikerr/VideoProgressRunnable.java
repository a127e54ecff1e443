package com.elrabex.caikerr;

/** While the album tab's preview plays, moves its seek bar and current time twice a second. */
class VideoProgressRunnable implements Runnable {
    final PhotoVideoFragment fragment;

    VideoProgressRunnable(PhotoVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.mediaPlayer != null && fragment.playing) {
            int position = fragment.mediaPlayer.getCurrentPosition();
            fragment.seekBar.setProgress(position);
            fragment.currentTimeText.setText(PhotoVideoFragment.formatDuration(position));
            fragment.helper.postDelayed(this, 500);
        }
    }
}

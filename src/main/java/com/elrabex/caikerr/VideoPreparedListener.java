package com.elrabex.caikerr;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Surface;

/**
 * Starts a video once it is prepared. For the album tab's preview it also puts the video on the
 * preview surface, shows its length and the pause button, and runs the seek bar.
 */
class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final PhotoVideoFragment fragment;

    VideoPreparedListener(Context context) {
        this.fragment = null;
    }

    VideoPreparedListener(PhotoVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (fragment != null) {
            Surface surface = fragment.surfaceHolder.getSurface();
            if (surface != null && surface.isValid()) {
                mp.setDisplay(fragment.surfaceHolder);
            }
            fragment.seekBar.setMax(mp.getDuration());
            fragment.totalTimeText.setText(PhotoVideoFragment.formatDuration(mp.getDuration()));
            fragment.playButton.setImageResource(R.drawable.player_pause);
            fragment.playing = true;
            if (fragment.helper == null) {
                fragment.helper = new VideoHelper();
            }
            fragment.helper.post(fragment.progressRunnable);
        }
        mp.start();
    }
}

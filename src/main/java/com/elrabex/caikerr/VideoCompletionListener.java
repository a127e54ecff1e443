package com.elrabex.caikerr;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * At a video's end: a preview without controls (the publish screen's) plays again from the
 * start; the album tab's preview stops there and shows the play button.
 */
class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final PhotoVideoFragment fragment;

    VideoCompletionListener(Context context) {
        this.fragment = null;
    }

    VideoCompletionListener(PhotoVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (fragment == null) {
            mp.seekTo(0);
            mp.start();
            return;
        }
        fragment.playing = false;
        fragment.playButton.setImageResource(R.drawable.player_start);
    }
}

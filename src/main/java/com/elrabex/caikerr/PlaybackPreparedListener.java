/*
 * Starts playback as soon as the player is prepared and shows the total duration. It sets playing
 * before starting the progress thread, whose loop would exit at once while playing is false.
 */
package com.elrabex.caikerr;

import android.media.MediaPlayer;

class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
    final PlayVideoActivity activity;

    PlaybackPreparedListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        activity.durationText.setText(PlayVideoActivity.formatDuration(mp.getDuration()));
        activity.playing = true;
        activity.progressThread.start();
    }
}

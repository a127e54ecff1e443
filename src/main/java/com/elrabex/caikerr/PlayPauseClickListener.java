/*
 * Toggles playback on each click and swaps the play button's icon to match.
 */
package com.elrabex.caikerr;

import android.view.View;

class PlayPauseClickListener implements View.OnClickListener {
    final PlayVideoActivity activity;

    PlayPauseClickListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The icon changes before the player does: a playing video gets player_pause and is
        // paused, and a stopped one gets player_start and is started.
        if (activity.mediaPlayer.isPlaying()) {
            activity.playButton.setImageResource(R.drawable.player_pause);
            activity.mediaPlayer.pause();
        } else {
            activity.playButton.setImageResource(R.drawable.player_start);
            activity.mediaPlayer.start();
        }
    }
}

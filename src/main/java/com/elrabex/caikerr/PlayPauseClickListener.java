package com.elrabex.caikerr;

import android.view.View;

class PlayPauseClickListener implements View.OnClickListener {
    final PlayVideoActivity activity;

    PlayPauseClickListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.mediaPlayer.isPlaying()) {
            activity.playButton.setImageResource(2130903075);
            activity.mediaPlayer.pause();
        } else {
            activity.playButton.setImageResource(2130903073);
            activity.mediaPlayer.start();
        }
    }
}

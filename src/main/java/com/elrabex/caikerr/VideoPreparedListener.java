package com.elrabex.caikerr;

import android.media.MediaPlayer;

/**
 * Starts a video once its player is ready. Each screen that plays one hands itself over.
 */
public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public VideoPreparedListener(Object screen) {
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}

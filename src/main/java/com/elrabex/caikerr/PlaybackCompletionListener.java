/*
 * Shows a toast when playback ends, leaving the player, the playing flag and the progress thread
 * as they are.
 */
package com.elrabex.caikerr;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final PlayVideoActivity activity;

    PlaybackCompletionListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        com.wangjl.lib.utils.ToastUtils.show(activity, "播放完毕");
    }
}

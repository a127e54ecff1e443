/*
 * Attaches the player to the video surface when it is created. On each size change, it resets the
 * seek bar to span the media duration in milliseconds.
 */
package com.elrabex.caikerr;

import android.view.SurfaceHolder;

class PlayerSurfaceCallback implements SurfaceHolder.Callback {
    final PlayVideoActivity activity;

    PlayerSurfaceCallback(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        activity.mediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Seek bar setup is skipped while the activity's surface is absent.
        if (activity.surfaceHolder.getSurface() == null) {
            return;
        }
        activity.seekBar.setProgress(0);
        activity.seekBar.setMax(activity.mediaPlayer.getDuration());
        // A new listener is installed on every size change, replacing the previous one.
        activity.seekBar.setOnSeekBarChangeListener(new SeekProgressListener(activity));
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }
}

/*
 * Once the MediaPlayer has prepared, this closes ReleaseVideoActivity's previewDialog, attaches
 * the activity's surface holder when its surface is usable, and starts playback.
 */
package com.elrabex.caikerr;

import android.media.MediaPlayer;
import android.view.Surface;

/** The publish screen's preview is ready: the loading dialog goes and the video plays. */
class ReleaseVideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final ReleaseVideoActivity activity;

    ReleaseVideoPreparedListener(ReleaseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The dialog goes first, so it closes even if there is no surface to draw on.
        activity.previewDialog.dismiss();
        Surface surface = activity.surfaceHolder.getSurface();
        // The display is set only for an existing, valid surface; otherwise playback starts with
        // no display attached.
        if (surface != null && surface.isValid()) {
            mp.setDisplay(activity.surfaceHolder);
        }
        mp.start();
    }
}

/*
 * Serves one of two owners, chosen by the constructor. For VideoActivity, the camera opens when
 * the surface appears and is released when it goes. For PhotoVideoFragment, the media player is
 * attached and later stopped instead. Exactly one of activity and fragment is non-null, and every
 * callback tests fragment first.
 */
package com.elrabex.caikerr;

import android.view.SurfaceHolder;

class VideoSurfaceCallback implements SurfaceHolder.Callback {
    final VideoActivity activity;
    /** The album tab, when this callback serves its preview rather than VideoActivity's camera. */
    final PhotoVideoFragment fragment;

    VideoSurfaceCallback(VideoActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    VideoSurfaceCallback(PhotoVideoFragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (fragment != null) {
            // A player that does not exist yet leaves the surface unattached.
            if (fragment.mediaPlayer != null) {
                fragment.mediaPlayer.setDisplay(holder);
            }
            return;
        }
        activity.openCamera(activity.cameraId);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format,
                               int width, int height) {
        if (fragment != null) {
            return;
        }
        if (activity.surfaceHolder.getSurface() == null) {
            // preview surface does not exist
            return;
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (fragment != null) {
            // Playback stops together with the surface the player was drawing to.
            fragment.stopPlayback();
            return;
        }
        // Take care of releasing the Camera preview in your activity.
        activity.releaseCamera();
    }
}

package com.elrabex.caikerr;

import android.view.SurfaceHolder;

class VideoSurfaceCallback implements SurfaceHolder.Callback {
    final VideoActivity activity;

    VideoSurfaceCallback(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        activity.openCamera(activity.cameraId);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format,
                               int width, int height) {
        if (activity.surfaceHolder.getSurface() == null) {
            // preview surface does not exist
            return;
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Take care of releasing the Camera preview in your activity.
        activity.releaseCamera();
    }
}

/*
 * Camera autofocus callback bound to a VideoActivity; onAutoFocus ignores the result, so focusing
 * triggers nothing further.
 */
package com.elrabex.caikerr;

import android.hardware.Camera;

class AutoFocusListener implements Camera.AutoFocusCallback {
    final VideoActivity activity;

    AutoFocusListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {

    }
}

/*
 * Runs on the thread whose looper the handler was created on, and reads the drawable that
 * CaptchaFetchTask left on the activity.
 */
package com.elrabex.caikerr;

import android.os.Handler;
import android.os.Message;

/**
 * Shows the loaded captcha image on the register screen's captcha view.
 */
class CaptchaHandler extends Handler {
    final RegisterActivity activity;

    CaptchaHandler(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // If no image was loaded, the button keeps its text.
        if (activity.captchaDrawable != null) {
            activity.captchaButton.setText("");
            activity.captchaButton.setBackground(activity.captchaDrawable);
        }
    }
}

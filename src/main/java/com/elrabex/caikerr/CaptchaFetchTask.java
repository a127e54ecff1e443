/*
 * Runs off the main thread, since it opens a network stream; the result reaches RegisterActivity
 * through its captchaDrawable field and message 0.
 */
package com.elrabex.caikerr;

import android.graphics.drawable.Drawable;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads the captcha image from the address the server gave, then tells the screen's handler.
 */
class CaptchaFetchTask implements Runnable {
    final RegisterActivity activity;

    CaptchaFetchTask(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try (InputStream in = new URL(activity.captchaUrl).openStream()) {
            activity.captchaDrawable = Drawable.createFromStream(in, "captcha");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sent even when loading failed; the handler then finds the field unchanged.
        activity.handler.sendEmptyMessage(0);
    }
}

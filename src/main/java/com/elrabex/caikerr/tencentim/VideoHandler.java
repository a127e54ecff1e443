/*
 * Adds one to activity.elapsedTime for every message, whatever its what, on the looper of the
 * thread that built this Handler.
 */
package com.elrabex.caikerr.tencentim;

import android.os.Handler;
import android.os.Message;

/** Counts the seconds of a send on the main thread, one for each tick of the timer. */
class VideoHandler extends Handler {
    final TestVideoActivity activity;

    VideoHandler(TestVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.elapsedTime++;
    }
}

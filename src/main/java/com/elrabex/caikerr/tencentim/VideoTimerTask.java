/*
 * Each run, on the Timer's own thread, only sends an empty message (what 1) to activity.handler,
 * so the tick is handled on that handler's thread.
 */
package com.elrabex.caikerr.tencentim;

import java.util.TimerTask;

class VideoTimerTask extends TimerTask {
    final TestVideoActivity activity;

    VideoTimerTask(TestVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(1);
    }
}

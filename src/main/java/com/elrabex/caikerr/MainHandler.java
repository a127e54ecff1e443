/*
 * Turns handler messages into calls back to the page. Message 1 reports the photo server's state
 * and URL; any other code reports the stored audio and video URLs as a finished upload.
 */
package com.elrabex.caikerr;

import android.os.Handler;
import android.os.Message;

class MainHandler extends Handler {
    final MainActivity activity;

    MainHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            // Requires server to be set before message 1 arrives; GalleryResultHandler assigns it
            // before posting that message.
            Boolean running = activity.server.isRunning();
            System.out.println("服务" + running + "//" + activity.photoUrl + "//" + Thread.currentThread().getName());
            if (running) {
                activity.sendStatus("success", activity.photoUrl);
            } else {
                // A stopped server reports failed with a fixed error text in place of the URL.
                activity.sendStatus("failed", "异常");
            }
        } else {
            System.out.println("videoUrl:" + activity.audioUrl + "////videoPath1:" + activity.videoUrl);
            activity.completeUpload("success", activity.audioUrl, activity.videoUrl);
        }
    }
}

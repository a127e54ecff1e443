/*
 * Shows message, fixed at construction, in a toast over TestVideoActivity whenever run() is
 * called; the caller chooses the thread.
 */
package com.elrabex.caikerr.tencentim;

import com.wangjl.lib.utils.ToastUtils;

class VideoToastRunnable implements Runnable {
    final TestVideoActivity activity;
    final String message;

    VideoToastRunnable(TestVideoActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtils.show(activity, message);
    }
}

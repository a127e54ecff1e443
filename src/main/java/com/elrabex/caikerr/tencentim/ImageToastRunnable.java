/*
 * Shows message, fixed at construction, in a toast over TestImageActivity whenever run() is
 * called; the caller chooses the thread.
 */
package com.elrabex.caikerr.tencentim;

import com.wangjl.lib.utils.ToastUtils;

class ImageToastRunnable implements Runnable {
    final TestImageActivity activity;
    final String message;

    ImageToastRunnable(TestImageActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtils.show(activity, message);
    }
}

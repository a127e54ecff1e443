/*
 * Shows message, fixed at construction, in a toast over TestVoiceActivity whenever run() is
 * called; the caller chooses the thread.
 */
package com.elrabex.caikerr.tencentim;

import com.wangjl.lib.utils.ToastUtils;

class VoiceToastRunnable implements Runnable {
    final TestVoiceActivity activity;
    final String message;

    VoiceToastRunnable(TestVoiceActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtils.show(activity, message);
    }
}

/*
 * A CountDownTimer whose ticks keep ForgetPassActivity.getCodeButton disabled, showing the whole
 * seconds left. When it finishes it enables the button again with the get-code text from the
 * language bean.
 */
package com.elrabex.caikerr;

import android.os.CountDownTimer;

/**
 * Counts down on the forgot-password screen's get-code button once a code was sent, then gives
 * the button back.
 */
class SendCodeTimer extends CountDownTimer {
    final ForgetPassActivity activity;

    SendCodeTimer(ForgetPassActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Each tick disables the button again, so it stays locked for the whole countdown.
        activity.getCodeButton.setEnabled(false);
        // Integer division rounds down: 59999 ms left shows as 59s.
        activity.getCodeButton.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        activity.getCodeButton.setEnabled(true);
        activity.getCodeButton.setText(activity.languageBean.getRe_info().getPublic_get_smscode());
    }
}

/*
 * A CountDownTimer for RegisterActivity.getSmsButton. While it runs, it holds the button disabled
 * and labels it with whole seconds left. At the end it enables the button with the get-code text
 * from the language bean.
 */
package com.elrabex.caikerr;

import android.os.CountDownTimer;

/**
 * Counts down on the register screen's get-SMS button once a code was sent, then gives the
 * button back.
 */
class SmsCountDownTimer extends CountDownTimer {
    final RegisterActivity activity;

    SmsCountDownTimer(RegisterActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Disabled on every tick, so the button can't be tapped mid-countdown.
        activity.getSmsButton.setEnabled(false);
        // The seconds shown are floored: 4500 ms left shows as 4s.
        activity.getSmsButton.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        activity.getSmsButton.setEnabled(true);
        activity.getSmsButton.setText(activity.language.getRe_info().getPublic_get_smscode());
    }
}

/*
 * The interface has a single method, so any one implementer or lambda can serve as the listener.
 */
package com.elrabex.caikerr;

/** Hears CountDownProgressBar's countdown end, or its reset. */
public interface OnCountDownFinishListener {
    void onFinish();
}

/*
 * Sends empty message 2 to the activity's handler; MainHandler treats any code other than 1 as
 * upload completion.
 */
package com.elrabex.caikerr;

class MessageRunnable implements Runnable {
    final MainActivity activity;

    MessageRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(2);
    }
}

/*
 * Splash-screen runnable that starts MainActivity, then finishes the splash activity so Back does
 * not return to it.
 */
package com.elrabex.caikerr;

import android.content.Intent;

class LaunchMainTask implements Runnable {
    final SplashActivity activity;

    LaunchMainTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}

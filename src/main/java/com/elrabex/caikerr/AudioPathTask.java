/*
 * Runnable that, when run, passes the stored path and a fixed /sdcard/new.wav target to the
 * activity's uploadAudio.
 */
package com.elrabex.caikerr;

class AudioPathTask implements Runnable {
    final MainActivity.JsApi api;
    final String path;

    AudioPathTask(MainActivity.JsApi api, String path) {
        this.api = api;
        this.path = path;
    }

    @Override
    public void run() {
        api.activity.uploadAudio(path, "/sdcard/new.wav");
    }
}
